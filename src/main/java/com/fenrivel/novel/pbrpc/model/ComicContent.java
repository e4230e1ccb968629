package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Each list entry maps a resolution level to its image. A level absent from a map simply has no
 * entry.
 */
@RpcKeep
public class ComicContent implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = e_2.class;

	public String key;

	@b(value = "image_infos") public List<Map<ComicResolution, ComicImageInfo>> imageInfos;

}
