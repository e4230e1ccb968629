/*
 * Position codes 0 to 2 for search-related content; Gson maps each constant to its quoted number.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum SearchRelatedShowPosition {
	
	@SerializedName("0")
	Unknown(0),
	
	@SerializedName("1")
	Anchor(1),
	
	@SerializedName("2")
	BottomBar(2),
	;

	private final int value;

	private SearchRelatedShowPosition(int value) {
		this.value = value;
	}

	/**
	 * Reverses getValue: findByValue(2) returns BottomBar, and any value outside 0 to 2 returns
	 * null.
	 */
	public static SearchRelatedShowPosition findByValue(int value) {
		switch (value) {
			case 0:
				return Unknown;
			case 1:
				return Anchor;
			case 2:
				return BottomBar;
			default:
				return null;
		}
	}

	public int getValue() {
		return value;
	}

}
