/*
 * Groups four optional sub-item configs, each a SubItem under its own JSON key. A key missing from
 * the JSON leaves that field null, so callers check each field separately. CellViewData reaches
 * this class through subItemConfig.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class Component implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ActorPageInfo.class;

	@SerializedName(value = "tts_com") public SubItem tTSCom;

	@SerializedName(value = "search_com") public SubItem searchCom;

	@SerializedName(value = "gold_coin_com") public SubItem goldCoinCom;

	@SerializedName(value = "sec_search_com") public SubItem secSearchCom;

}
