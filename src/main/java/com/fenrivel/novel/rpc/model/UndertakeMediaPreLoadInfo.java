/*
 * Describes a media file to preload: its id, preload data, hash and long size, plus a definition
 * string whose key is the field name itself.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UndertakeMediaPreLoadInfo implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	@SerializedName("file_id")
	public String fileId;
	
	@SerializedName("media_preload_data")
	public String mediaPreLoadData;
	
	@SerializedName("file_hash")
	public String fileHash;
	
	@SerializedName("file_size")
	public long fileSize;
	
	public String definition;

}
