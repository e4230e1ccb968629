/*
 * Describes one comic image by its URL, width and height; the int fields read as 0 when the JSON
 * omits them.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class ComicImageInfo implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ActorPageInfo.class;

	public String url;

	public int width;

	public int height;

}
