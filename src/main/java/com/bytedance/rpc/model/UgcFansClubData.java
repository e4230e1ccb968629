/*
 * Carries fans-club state for UGC display: a schema string, whether the club was joined, light and
 * dark icons, the club level, whether to show the reader entry, and a forum id, mostly from
 * snake_case keys via Gson.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;

public class UgcFansClubData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef;

    static {
        fieldTypeClassRef = ActorPageInfo.class;
    }

    
    /**
     * Has no SerializedName, so it maps to the key schema as written.
     */
    public String schema;

    @com.google.gson.annotations.SerializedName("has_joined_fans_club")
    
    public boolean hasJoinedFansClub;

    @com.google.gson.annotations.SerializedName("fans_club_icon")
    
    public String fansClubIcon;

    @com.google.gson.annotations.SerializedName("fans_club_dark_icon")
    
    public String fansClubDarkIcon;

    @com.google.gson.annotations.SerializedName("fans_club_level")
    
    public int fansClubLevel;

    @com.google.gson.annotations.SerializedName("show_reader_entry")
    
    public boolean showReaderEntry;

    @com.google.gson.annotations.SerializedName("forum_id")
    
    public String forumID;

}
