/*
 * Settings for search-related words: a show flag, a delay in seconds, a position enum, the word
 * list, string log extras, and anchor and bottom-bar content, each read from snake_case keys
 * except anchor.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SearchRelatedInfo implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	@SerializedName("can_show")
	public boolean canShow;
	
	/**
	 * An int count of seconds that stays 0 when show_after_seconds is absent.
	 */
	@SerializedName("show_after_seconds")
	public int showAfterSeconds;
	
	@SerializedName("show_position")
	public SearchRelatedShowPosition showPosition;
	
	@SerializedName("search_related_words")
	public java.util.List<String> searchRelatedWords;
	
	@SerializedName("log_extra")
	public java.util.Map<String, String> logExtra;
	
	public SecondaryInfo anchor;
	
	@SerializedName("bottom_bar")
	public VideoBottomBar bottomBar;

}
