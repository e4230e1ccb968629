// Stand-in for the GAB ad SDK's public API (the maker's ad service, not rebuilt): loads nothing
// from the network and answers "no fill" unless a test sets adstandin.AdStandIn; a granted ad
// plays through its listener. It sits beside the SDK's own classes that the tree holds.
package com.bytedance.sdk.gabadn.api;

import com.bytedance.sdk.gabadn.core.model.NetExtParams;

import java.util.Map;

/** One ad request: the device and app fields, the bid markup, and extra info. */
public abstract class GABRequest {
    public NetExtParams netExtParams;
    private String adString;
    private Map<String, Object> extraInfo;

    public void setAdString(String adString) {
        this.adString = adString;
    }

    public String getAdString() {
        return adString;
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
