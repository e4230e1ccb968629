/*
 * Business parameters for an idea list: a genre string and an op_tag string.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdeaListBusinessParam implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * 流派
     */
    public String genre;
    @SerializedName("op_tag")
    public String opTag;
}
