/*
 * Lists where content is displayed, matched to wire integers by Gson's serialized names and by
 * findByValue. The values run 0 to 5 and then 9 to 11.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum DisplayPosition {
	
	//-- 书城
	@SerializedName(value = "0")
	BookStore(0),
	
	//-- 书架
	@SerializedName(value = "1")
	BookShelf(1),
	
	//-- 搜索框初始化内容
	@SerializedName(value = "2")
	SearchStart(2),
	
	//-- 有数据搜索结果
	@SerializedName(value = "3")
	SearchResult(3),
	
	//-- 无结果搜索结果
	@SerializedName(value = "4")
	SearchResultEmpty(4),
	
	//-- 书尾页
	@SerializedName(value = "5")
	BookEnd(5),
	
	//-- 底部菜单
	@SerializedName(value = "9")
	BottomCategory(9),
	
	/**
	 * CommonPlan and ColdStart have no comment of their own, so only their names and values
	 * describe them.
	 */
	@SerializedName(value = "10")
	CommonPlan(10),
	
	@SerializedName(value = "11")
	ColdStart(11),
	;
	
	private final int value;

	private DisplayPosition(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Values 6, 7 and 8 have no constant and fall to default, returning null, as does any value
	 * outside 0 to 11; callers must check for null.
	 */
	public static DisplayPosition findByValue(int value) {
		switch (value) {
		
		case 0:
			return BookStore;
		
		case 1:
			return BookShelf;
		
		case 2:
			return SearchStart;
		
		case 3:
			return SearchResult;
		
		case 4:
			return SearchResultEmpty;
		
		case 5:
			return BookEnd;
		
		case 9:
			return BottomCategory;
		
		case 10:
			return CommonPlan;
		
		case 11:
			return ColdStart;
		
		default:
			return null;
		}
	}
}
