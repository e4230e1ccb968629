/*
 * Book details for the fans club join panel: the id, cover and atmosphere images as ImageData, the
 * member count and the club name.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FansClubJoinBookInfo implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * The book id travels as a String here, unlike RelationListBusinessParam, where book_id is a
     * long.
     */
    @SerializedName("book_id")
    public String bookID;

    @SerializedName("book_cover")
    public ImageData bookCover;

    @SerializedName("atmosphere_image")
    public ImageData atmosphereImage;

    /**
     * A long that defaults to 0 when member_count is missing from the JSON.
     */
    @SerializedName("member_count")
    public long memberCount;

    @SerializedName("club_name")
    public String clubName;
}
