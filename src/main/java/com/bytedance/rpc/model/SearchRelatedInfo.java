/*
 * Describes whether and how search-related suggestions are shown: a canShow flag, a seconds value,
 * a SearchRelatedShowPosition, the suggested words, and bottom bar or anchor content plus logging
 * extras.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;

public class SearchRelatedInfo implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef;

    static {
        fieldTypeClassRef = ActorPageInfo.class;
    }


    @com.google.gson.annotations.SerializedName("can_show")
    
    public boolean canShow;

    @com.google.gson.annotations.SerializedName("show_after_seconds")
    
    public int showAfterSeconds;

    /**
     * Gson reads this from a string key such as "2"; a string matching no constant leaves the
     * field null.
     */
    @com.google.gson.annotations.SerializedName("show_position")
    
    public SearchRelatedShowPosition showPosition;

    @com.google.gson.annotations.SerializedName("search_related_words")
    
    public java.util.List<String> searchRelatedWords;

    @com.google.gson.annotations.SerializedName("bottom_bar")
    
    public VideoBottomBar bottomBar;

    /**
     * Has no SerializedName, so it maps to the JSON key anchor.
     */
    public SecondaryInfo anchor;

    @com.google.gson.annotations.SerializedName("log_extra")
    
    public java.util.Map<String, String> logExtra;

}
