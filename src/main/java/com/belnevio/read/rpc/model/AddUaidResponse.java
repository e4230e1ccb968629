/*
 * Response that carries a list of UaidData entries and nothing else.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AddUaidResponse implements Serializable {



    /**
     * No annotation here, so Gson uses the field name "uaids" as the key unless the Gson instance
     * applies a naming policy.
     */
    public List<UaidData> uaids;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
