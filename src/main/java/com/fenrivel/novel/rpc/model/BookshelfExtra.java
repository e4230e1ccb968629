/*
 * Pairs a BookshelfAddType with a long pool id for Gson. addType reads as null when the JSON
 * string is neither "1" nor "2", and embedBookPoolId stays 0 when absent.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class BookshelfExtra implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;

	@SerializedName("add_type")
	public BookshelfAddType addType;
	@SerializedName("embed_book_pool_id")
	public long embedBookPoolId;
}
