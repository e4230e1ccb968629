package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Each slot is an independent SubItem, and any of them may be null when the server omits it.
 */
@RpcKeep
public class Component implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = e_2.class;

	/**
	 * The Java name tTSCom maps to the wire key "tts_com".
	 */
	@b(value = "tts_com") public SubItem tTSCom;

	@b(value = "search_com") public SubItem searchCom;

	@b(value = "gold_coin_com") public SubItem goldCoinCom;

	@b(value = "sec_search_com") public SubItem secSearchCom;

}
