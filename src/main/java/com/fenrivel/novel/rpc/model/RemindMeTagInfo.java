/*
 * One reminder tag, pairing a RemindMeTagIdEnum id with an English name and a display name.
 * isSelected stays false when the JSON leaves out is_selected.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemindMeTagInfo implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	@SerializedName("english_name")
	public String englishName;
	
	@SerializedName("tag_id")
	public RemindMeTagIdEnum tagId;
	
	@SerializedName("show_name")
	public String showName;
	
	@SerializedName("is_selected")
	public boolean isSelected;

}
