/*
 * Book and display status codes of a UGC short story, kept as raw ints.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UgcShortStoryBookStatusInfo implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * Both fields default to 0 when absent, which cannot be told apart from a 0 that was sent.
     */
    @SerializedName("book_status")
    public int bookStatus;


    @SerializedName("display_status")
    public int displayStatus;
}
