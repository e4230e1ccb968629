/*
 * Pairs a stat type, typed as NovelCellInfoElement, with its value held as a string, bound by
 * SerializedName to stat_type and stat_value.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class StatData implements Serializable {
    @SerializedName("stat_type")
    public NovelCellInfoElement statType;
    @SerializedName("stat_value")
    public String statValue;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
