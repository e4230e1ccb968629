/*
 * Binds one filter rule key to its list of value pairs.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CategoryFilterRule implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("rule_key")
    public String ruleKey;
    /**
     * The field name is plural but the JSON key is the singular rule_value, so the list must
     * arrive under that key.
     */
    @SerializedName("rule_value")
    public List<RuleValuePair> ruleValues;
}
