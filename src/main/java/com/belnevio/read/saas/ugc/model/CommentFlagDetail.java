/*
 * Holds one CommentFlag for a comment, read from the key comment_flag.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentFlagDetail implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * A code CommentFlag does not declare, such as "2", leaves this null after Gson parsing.
     */
    @SerializedName("comment_flag")
    public CommentFlag commentFlag;

}
