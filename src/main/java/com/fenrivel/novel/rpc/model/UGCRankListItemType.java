/*
 * Kinds of rank-list entry coded 0 to 2, which Gson maps by their quoted numbers.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum UGCRankListItemType {
	
	@SerializedName("0")
	Activity(0),
	
	@SerializedName("1")
	DouyinLiveAppointmentPost(1),
	
	@SerializedName("2")
	ImGroupEntry(2),
	;

	private final int value;

	private UGCRankListItemType(int value) {
		this.value = value;
	}

	/**
	 * Turns a raw code back into a constant, so 2 gives ImGroupEntry; codes other than 0 to 2 give
	 * null.
	 */
	public static UGCRankListItemType findByValue(int value) {
		switch (value) {
			case 0:
				return Activity;
			case 1:
				return DouyinLiveAppointmentPost;
			case 2:
				return ImGroupEntry;
			default:
				return null;
		}
	}

	public int getValue() {
		return value;
	}

}
