/*
 * Fans-club state: light and dark icon strings, a schema string, an int level, two flags and a
 * forum id. Each is read from a snake_case key except schema, which uses its field name.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UgcFansClubData implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	@SerializedName("fans_club_icon")
	public String fansClubIcon;
	
	@SerializedName("fans_club_dark_icon")
	public String fansClubDarkIcon;
	
	public String schema;
	
	@SerializedName("fans_club_level")
	public int fansClubLevel;
	
	/**
	 * Both flags stay false when their keys are absent from the JSON.
	 */
	@SerializedName("show_reader_entry")
	public boolean showReaderEntry;
	
	@SerializedName("has_joined_fans_club")
	public boolean hasJoinedFansClub;
	
	@SerializedName("forum_id")
	public String forumID;

}
