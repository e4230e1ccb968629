/*
 * Enumerates sticker kinds with integer codes, which Gson reads and writes as the matching quoted
 * strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum UgcStickerType {

	@SerializedName("1")
	Vip(1),

	@SerializedName("2")
	Activity(2)
	;

	private final int value;
	public int getValue() {
		return value;
	}

	public static UgcStickerType findByValue(int value) {
		switch (value) {
			case 1:
				return Vip;
			case 2:
				return Activity;
			default:
				// Any code other than 1 or 2 maps to null rather than throwing.
				return null;
		}
	}

	UgcStickerType(int value) {
		this.value = value;
	}
}
