/*
 * Subscribe request carrying the shared NovelCommonParam block, a shell id read from the shell_id
 * key, and an unannotated flashRequestExt string.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscribeRequest implements Serializable {

	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	@SerializedName("shell_id")
	public String shellID;

	public String flashRequestExt;

}
