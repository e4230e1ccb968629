/*
 * Maps wire values 1 and 2 to Comment and Reply. findByValue returns null for any other int, so
 * callers must handle a missing target type.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum DiggTargetType {
	
	//评论
	@SerializedName(value = "1")
	Comment(1),
	
	//回复
	@SerializedName(value = "2")
	Reply(2),
	;
	
	private final int value;

	private DiggTargetType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	public static DiggTargetType findByValue(int value) {
		switch (value) {
		
		case 1:
			return Comment;
		
		case 2:
			return Reply;
		
		default:
			return null;
		}
	}
}
