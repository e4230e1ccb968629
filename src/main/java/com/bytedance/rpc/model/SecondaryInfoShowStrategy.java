/*
 * Bundles a secondary-info display strategy: the SecondaryInfoStrategyType, a list of item ids,
 * and the count preNItem, bound by Gson to strategy_type, item_id_list and pre_n_item.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;

public class SecondaryInfoShowStrategy implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef;

    static {
        fieldTypeClassRef = ActorPageInfo.class;
    }


    @com.google.gson.annotations.SerializedName("strategy_type")
    
    public SecondaryInfoStrategyType strategyType;

    /**
     * Elements are boxed Long, so a null entry in the JSON array stays null in the list.
     */
    @com.google.gson.annotations.SerializedName("item_id_list")
    
    public java.util.List<Long> itemIdList;

    @com.google.gson.annotations.SerializedName("pre_n_item")
    
    public int preNItem;

}
