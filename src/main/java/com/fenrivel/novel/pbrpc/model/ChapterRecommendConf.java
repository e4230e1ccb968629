package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * Every limit here is a primitive int, so an absent field reads as 0.
 */
@RpcKeep
public class ChapterRecommendConf implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = e_2.class;

	@b(value = "recommend_item_list") public List<String> recommendItemList;

	@b(value = "begin_insert_limit") public int beginInsertLimit;

	@b(value = "end_insert_limit") public int endInsertLimit;

	@b(value = "user_freq_limit") public int userFreqLimit;

	@b(value = "book_freq_limit") public int bookFreqLimit;

	@b(value = "next_show_interval") public int nextShowInterval;

}
