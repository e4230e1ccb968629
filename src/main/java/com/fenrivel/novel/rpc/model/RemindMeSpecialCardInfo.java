/*
 * Describes a reminder card: its description and button text, a click target given as a
 * ClickPageTypeEnum plus a string value, and a reserve count.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemindMeSpecialCardInfo implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	@SerializedName("description_text")
	public String descriptionText;
	
	@SerializedName("click_page_type")
	public ClickPageTypeEnum clickPageType;
	
	@SerializedName("click_page_value")
	public String clickPageValue;
	
	@SerializedName("button_text")
	public String buttonText;
	
	/**
	 * Stays 0 when the JSON leaves out reserve_count.
	 */
	@SerializedName("reserve_count")
	public long reserveCount;

}
