/*
 * One dimension of a playlet summary: the dimension text paired with a sub_comment string.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayletAISummaryItem implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;



    public String dimension;


    @SerializedName("sub_comment")
    public String subComment;
}
