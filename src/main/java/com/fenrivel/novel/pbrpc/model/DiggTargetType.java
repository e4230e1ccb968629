package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum DiggTargetType {
	
	//评论
	@b(value = "1")
	Comment(1),
	
	//回复
	@b(value = "2")
	Reply(2),
	;
	
	private final int value;

	private DiggTargetType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Only 1 and 2 map to a constant. Every other value returns null.
	 */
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
