package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;

/**
 * Decision result with optional block and mock settings; unset nested objects stay null.
 */
@RpcKeep
public class WhaleResult implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    public String decision;
    @b("custom_conf")
    public String customConf;
    @b("block_conf")
    public BlockDecisionConf blockConf;
    @b("mock_conf")
    public MockDecisionConf mockConf;
}
