package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * The field keys are capitalized, unlike the snake_case keys used elsewhere, and they must stay in
 * that exact form.
 */
@RpcKeep
public class ImageOption implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = e_2.class;

	@b("Size")
	public ImageSize size;
	@b("ExpireSec")
	public long expireSec;
	@b("IsHttps")
	public boolean isHttps;
	@b("Style")
	public ImageStyle style;
	@b("Format")
	public String format;
}
