/*
 * Serializable RPC model of chapter recommendation settings: a list of recommended item strings
 * and five integer limits, each mapped to a snake_case wire key by its annotation.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

/**
 * Every limit here is a primitive int, so an absent field reads as 0.
 */
@RpcKeep
public class ChapterRecommendConf implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ActorPageInfo.class;

	/**
	 * A missing list arrives as null rather than empty, so readers must null-check it before
	 * iterating.
	 */
	@SerializedName(value = "recommend_item_list") public List<String> recommendItemList;

	@SerializedName(value = "begin_insert_limit") public int beginInsertLimit;

	@SerializedName(value = "end_insert_limit") public int endInsertLimit;

	@SerializedName(value = "user_freq_limit") public int userFreqLimit;

	@SerializedName(value = "book_freq_limit") public int bookFreqLimit;

	@SerializedName(value = "next_show_interval") public int nextShowInterval;

}
