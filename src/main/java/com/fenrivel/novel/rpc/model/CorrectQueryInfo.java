/*
 * Reports a search query's correction: the original query text, whether it was corrected, the
 * corrected text and a highlight item.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class CorrectQueryInfo implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ActorPageInfo.class;

	@SerializedName(value = "origin_query") public String originQuery;

	/**
	 * corrected reads as false when absent, and nothing in this class ties it to correctedQuery
	 * being set, so check both.
	 */
	public boolean corrected;

	@SerializedName(value = "corrected_query") public String correctedQuery;

	@SerializedName(value = "search_high_light") public SearchHighlightItem searchHighLight;

}
