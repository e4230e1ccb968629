/*
 * Summarizes a user's medals: total_count as an int, a schema string, and the MedalItem list;
 * nothing here ties totalCount to the list size, so the two can differ.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;
import java.util.List;

public class UserMedalEntry implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef;

    static {
        fieldTypeClassRef = ActorPageInfo.class;
    }


    @com.google.gson.annotations.SerializedName("total_count")
    
    public int totalCount;

    public String schema;

    
    public List<MedalItem> medals;

}
