/*
 * Holds a decision string with optional custom, block and mock configuration. The block and mock
 * parts are BlockDecisionConf and MockDecisionConf objects and stay null when their keys are
 * absent.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class WhaleResult implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Free text here, since no constants restrict it.
     */
    public String decision;
    @SerializedName("custom_conf")
    public String customConf;
    @SerializedName("block_conf")
    public BlockDecisionConf blockConf;
    @SerializedName("mock_conf")
    public MockDecisionConf mockConf;
}
