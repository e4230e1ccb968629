package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;

import java.io.Serializable;

/**
 * The width and height default to 0 when they are not sent.
 */
@RpcKeep
public class ComicImageInfo implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = e_2.class;

	public String url;

	public int width;

	public int height;

}
