/*
 * A playlet summary made of an overall text and per-dimension PlayletAISummaryItem entries.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlayletAISummary implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;



    /**
     * Has no annotation, so it is read from the key items; it is null if the JSON lacks that key.
     */
    public List<PlayletAISummaryItem> items;


    @SerializedName("overall_summary")
    public String overallSummary;

}
