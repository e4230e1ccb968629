/*
 * Holds the data for a search card about a book profile: its id and SearchBookProfileType, a book
 * count, and a SecondaryInfo tag, each read by Gson from a snake_case key.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.fenrivel.novel.rpc.model.SecondaryInfo;

import java.io.Serializable;

public class SearchBookProfileCardData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef;

    static {
        fieldTypeClassRef = ActorPageInfo.class;
    }


    @com.google.gson.annotations.SerializedName("profile_id")
    
    public String profileId;

    @com.google.gson.annotations.SerializedName("profile_type")
    
    public SearchBookProfileType profileType;

    /**
     * Primitive, so a missing book_count reads as 0.
     */
    @com.google.gson.annotations.SerializedName("book_count")
    
    public long bookCount;

    @com.google.gson.annotations.SerializedName("tag_info")
    
    public SecondaryInfo tagInfo;

}
