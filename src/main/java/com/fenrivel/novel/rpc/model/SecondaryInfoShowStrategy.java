/*
 * Bundles a secondary-info strategy type with a list of Long item ids and an int pre_n_item count.
 * Gson reads each of them from a snake_case key.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.model.SecondaryInfoStrategyType;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SecondaryInfoShowStrategy implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	@SerializedName("strategy_type")
	public SecondaryInfoStrategyType strategyType;
	
	@SerializedName("item_id_list")
	public java.util.List<Long> itemIdList;
	
	@SerializedName("pre_n_item")
	public int preNItem;

}
