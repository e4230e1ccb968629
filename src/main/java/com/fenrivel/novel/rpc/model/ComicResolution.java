/*
 * Names the two comic resolution levels, matched to wire values 1 and 2 by Gson's serialized names
 * and by findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum ComicResolution {
	
	@SerializedName(value = "1")
	Level1(1),
	
	@SerializedName(value = "2")
	Level2(2),
	;
	
	private final int value;

	private ComicResolution(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Only 1 and 2 resolve; findByValue(3) returns null.
	 */
	public static ComicResolution findByValue(int value) {
		switch (value) {
		
		case 1:
			return Level1;
		
		case 2:
			return Level2;
		
		default:
			return null;
		}
	}
}
