/*
 * Options for an image, serialized under PascalCase keys such as Size and ExpireSec. size and
 * style are enums from this package whose wire values are their int codes, and expireSec is 0
 * unless set.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class ImageOption implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;

	@SerializedName("Size")
	public ImageSize size;
	@SerializedName("ExpireSec")
	public long expireSec;
	@SerializedName("IsHttps")
	public boolean isHttps;
	@SerializedName("Style")
	public ImageStyle style;
	@SerializedName("Format")
	public String format;
}
