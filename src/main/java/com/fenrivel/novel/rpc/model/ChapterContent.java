/*
 * Serializable RPC model pairing a text key with its content; unannotated fields use their Java
 * names as wire keys.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * Holds one piece of text content, looked up by key.
 */
@RpcKeep
public class ChapterContent implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ActorPageInfo.class;

	public String key;

	public String content;

	/**
	 * A missing "has_compact" key leaves this primitive flag false.
	 */
	@SerializedName(value = "has_compact") public boolean hasCompact;

}
