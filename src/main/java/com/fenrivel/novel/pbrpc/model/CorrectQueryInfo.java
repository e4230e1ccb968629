package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * The corrected query is only meaningful when corrected is true. A missing flag reads as false.
 */
@RpcKeep
public class CorrectQueryInfo implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = e_2.class;

	@b(value = "origin_query") public String originQuery;

	public boolean corrected;

	@b(value = "corrected_query") public String correctedQuery;

	@b(value = "search_high_light") public SearchHighlightItem searchHighLight;

}
