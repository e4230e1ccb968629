/*
 * Sets region and language for an installation id. No field is annotated, so all three keys are
 * the field names.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class UpdateInstallationLanguageRegionRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    public String region;
    public String language;
    public long iid;
}
