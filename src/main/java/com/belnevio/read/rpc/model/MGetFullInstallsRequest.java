package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

/**
 * Request body whose iids list is sent as is; a null list has no fallback here.
 */
@RpcKeep
public class MGetFullInstallsRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Static reference that keeps ActorPageInfo linked in; it is not serialized.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    public List<Long> iids;
}
