/*
 * Holds a response with lists of Installation and Device objects and a list of long ids, which
 * Gson reads from and writes to the JSON key fail_ids.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MGetResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    public List<Installation> installs;
    public List<Device> devices;

    @SerializedName("fail_ids")
    public List<Long> failIds;
}
