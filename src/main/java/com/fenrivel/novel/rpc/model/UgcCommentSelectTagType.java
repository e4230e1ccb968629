/*
 * Selector kinds for comment tags, coded 0 and 1, which Gson maps through their quoted numbers.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum UgcCommentSelectTagType {
	
	@SerializedName("0")
	BookCommentSelector(0),
	
	@SerializedName("1")
	AiCommentTagMd5(1),
	;

	private final int value;

	private UgcCommentSelectTagType(int value) {
		this.value = value;
	}

	/**
	 * Returns AiCommentTagMd5 for 1 and BookCommentSelector for 0; anything else gives null.
	 */
	public static UgcCommentSelectTagType findByValue(int value) {
		switch (value) {
			case 0:
				return BookCommentSelector;
			case 1:
				return AiCommentTagMd5;
			default:
				return null;
		}
	}

	public int getValue() {
		return value;
	}

}
