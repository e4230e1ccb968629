/*
 * Fans club status: a membership flag, a level, an icon and its dark variant, a reader-entry
 * visibility flag and a schema string.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FansClubData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * False when the key is absent from the JSON, so a missing field reads as not joined.
     */
    @SerializedName("has_joined_fans_club")
    public boolean hasJoinedFansClub;


    /**
     * Defaults to 0 when fans_club_level is missing, which cannot be told apart from an explicit
     * 0.
     */
    @SerializedName("fans_club_level")
    public int fansClubLevel;

    @SerializedName("fans_club_icon")
    public String fansClubIcon;

    @SerializedName("fans_club_dark_icon")
    public String fansClubDarkIcon;


    @SerializedName("show_reader_entry")
    public boolean showReaderEntry;

    public String schema;

}
