/*
 * Maps wire values 1 and 3 to Digg and UnDigg. No constant uses 2, so findByValue(2) returns null,
 * like any other unmapped value.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum DiggActionType {
	
	//点赞
	@SerializedName(value = "1")
	Digg(1),
	
	//取消点赞
	@SerializedName(value = "3")
	UnDigg(3),
	;
	
	private final int value;

	private DiggActionType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	public static DiggActionType findByValue(int value) {
		switch (value) {
		
		case 1:
			return Digg;
		
		case 3:
			return UnDigg;
		
		default:
			return null;
		}
	}
}
