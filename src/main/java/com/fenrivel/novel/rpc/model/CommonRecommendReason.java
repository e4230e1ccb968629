/*
 * Recommendation reason attached to content, made of display text, a type enum, a rank schema
 * string and a numeric value.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonRecommendReason implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("rank_schema")
  public String  rankSchema;

  @SerializedName("recommend_reason_text")
  public String  recommendReasonText;

  @SerializedName("recommend_reason_type")
  public RecommendReasonTypeEnum  recommendReasonType;

  /**
   * The Java name drops the rank_ prefix of its JSON key. If the key is absent, the value stays 0.
   */
  @SerializedName("rank_recommend_reason_value")
  public int  recommendReasonValue;

}
