package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * The numbers are not contiguous. There is nothing for 6, and -1 is a real constant, not an error.
 */
@RpcKeep
public enum CommentStatus {
	
	//未知状态
	@b(value = "-1")
	Unknow(-1),
	
	//删除状态
	@b(value = "0")
	Delete(0),
	
	//可见状态
	@b(value = "1")
	Visible(1),
	
	//仅自己可见
	@b(value = "2")
	SelfVisible(2),
	
	//仅好友可见
	@b(value = "3")
	FriendVisible(3),
	
	//已发布
	@b(value = "4")
	Publish(4),
	
	//已启动
	@b(value = "5")
	Start(5),
	
	//未处理
	@b(value = "7")
	UnProcessed(7),
	
	//部分可见
	@b(value = "8")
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
	 * Returns null for 6 and for any value not listed, which is distinct from Unknow (-1).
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
