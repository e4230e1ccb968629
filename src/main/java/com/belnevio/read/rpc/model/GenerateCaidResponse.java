/*
 * Returns caid strings in two shapes: a list of VersionedCaid entries, and the previous and latest
 * caid as separate fields.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GenerateCaidResponse implements Serializable {


    private static final long serialVersionUID = 0L;

    public GenerateCaidResponse() {}


    private static Class fieldTypeClassRef = ActorPageInfo.class;


    // 每个版本号对应的caid
    @SerializedName("versioned_caids")
    public List<VersionedCaid> versionedCaids;

    // 该用户上一版本的caid
    @SerializedName("previous_version_caid")
    public String previousVersionCaid;

    // 该用户最新版本的caid
    @SerializedName("latest_version_caid")
    public String latestVersionCaid;


}
