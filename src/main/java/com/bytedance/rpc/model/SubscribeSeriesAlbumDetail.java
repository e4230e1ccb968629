/*
 * Gives a season index and the id of a related album; unlike the snake_case models around it, Gson
 * reads them from the PascalCase keys SeasonIndex and RelatedAlbumID.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;

public class SubscribeSeriesAlbumDetail implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef;

    static {
        fieldTypeClassRef = ActorPageInfo.class;
    }


    @com.google.gson.annotations.SerializedName("SeasonIndex")
    
    public long seasonIndex;

    @com.google.gson.annotations.SerializedName("RelatedAlbumID")
    
    public String relatedAlbumID;

}
