package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;

import java.io.Serializable;

/**
 * embed_book_pool_id is a long and defaults to 0 when the key is missing.
 */
@RpcKeep
public class BookshelfExtra implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = e_2.class;

	@f.o.e.v.b("add_type")
	public BookshelfAddType addType;
	@f.o.e.v.b("embed_book_pool_id")
	public long embedBookPoolId;
}
