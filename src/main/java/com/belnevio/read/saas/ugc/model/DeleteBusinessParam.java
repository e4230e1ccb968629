/*
 * Carries the post type for a delete request as a PostType, read from the JSON key post_type.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteBusinessParam implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * Null when post_type is absent from the JSON.
     */
    @SerializedName("post_type")
    public PostType postType;

}
