// Stand-in for the maker's base runtime SDK (not served): the host's analytics hook.
package com.bytedance.ies.android.base.runtime.depend;

import org.json.JSONObject;

public interface IAppLogDepend {
    void onEventV3Json(String eventName, JSONObject params);
}
