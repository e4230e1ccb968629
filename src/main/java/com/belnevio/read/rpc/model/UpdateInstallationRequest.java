/*
 * Installation update carrying the id, region, language, preinstalled channel, cheat code and
 * reinstallation time.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class UpdateInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * iid, region and language use their field names as keys, as in
     * UpdateInstallationLanguageRegionRequest.
     */
    public long iid;
    public String region;
    public String language;
    @SerializedName("pre_installed_channel")
    public String preInstalledChannel;
    @SerializedName("cheat_code")
    public int cheatCode;
    @SerializedName("reinstallation_time")
    public long reinstallationTime;
}
