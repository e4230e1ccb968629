/*
 * Gson model of one filter. selectedRuleIndex is a long position in ruleValues, so with three
 * values an index of 2 picks the last one.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** A filter of the search results: its values and which one is applied. */
@RpcKeep
public class SearchFilterRule implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("rule_key")
    public String ruleKey;
    @SerializedName("rule_values")
    public List<RuleValuePair> ruleValues;
    @SerializedName("selected_rule_index")
    public long selectedRuleIndex;
}
