package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Holds one piece of text content, looked up by key.
 */
@RpcKeep
public class ChapterContent implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = e_2.class;

	public String key;

	public String content;

	@b(value = "has_compact") public boolean hasCompact;

}
