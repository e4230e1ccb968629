/*
 * Lists comment states carried on the wire as integers from -1 to 8. Gson matches a JSON value
 * against each constant's serialized name, and findByValue does the same for a raw int. Each
 * constant's getValue returns the integer it was built with.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum CommentStatus {
	
	//未知状态
	@SerializedName(value = "-1")
	Unknow(-1),
	
	//删除状态
	@SerializedName(value = "0")
	Delete(0),
	
	//可见状态
	@SerializedName(value = "1")
	Visible(1),
	
	//仅自己可见
	@SerializedName(value = "2")
	SelfVisible(2),
	
	//仅好友可见
	@SerializedName(value = "3")
	FriendVisible(3),
	
	//已发布
	@SerializedName(value = "4")
	Publish(4),
	
	//已启动
	@SerializedName(value = "5")
	Start(5),
	
	//未处理
	@SerializedName(value = "7")
	UnProcessed(7),
	
	//部分可见
	@SerializedName(value = "8")
	PartVisible(8),
	;
	
	private final int value;

	private CommentStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * No constant uses 6, so findByValue(6) falls to default and returns null, as does any value
	 * below -1 or above 8; callers must handle null.
	 */
	public static CommentStatus findByValue(int value) {
		switch (value) {
		
		case -1:
			return Unknow;
		
		case 0:
			return Delete;
		
		case 1:
			return Visible;
		
		case 2:
			return SelfVisible;
		
		case 3:
			return FriendVisible;
		
		case 4:
			return Publish;
		
		case 5:
			return Start;
		
		case 7:
			return UnProcessed;
		
		case 8:
			return PartVisible;
		
		default:
			return null;
		}
	}
}
