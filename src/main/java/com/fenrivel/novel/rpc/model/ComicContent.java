/*
 * Holds one comic content item: a key plus a list of entries, each mapping a resolution level to
 * its image info. When Gson reads a map key such as "2", it resolves through ComicResolution's
 * serialized name to Level2.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class ComicContent implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ActorPageInfo.class;

	public String key;

	@SerializedName(value = "image_infos") public List<Map<ComicResolution, ComicImageInfo>> imageInfos;

}
