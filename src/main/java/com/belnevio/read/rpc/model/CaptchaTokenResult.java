/*
 * Carries one token string in a Serializable wrapper.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class CaptchaTokenResult implements Serializable {



    /**
     * No annotation, so the JSON key is "token"; null when absent.
     */
    public String token;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
