/*
 * Request to generate a batch of coupon codes for one meta id. It gives a count, a batch index, an
 * operator, a scene and a generation request id, all under PascalCase keys.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenerateCouponCodeRequest implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("BatchIndex")
  public int  batchIndex;

  @SerializedName("Count")
  public int  count;

  public String  flashRequestExt;

  @SerializedName("GenerationRequestId")
  public String  generationRequestId;

  @SerializedName("MetaId")
  public long  metaId;

  @SerializedName("Operator")
  public String  operator;

  @SerializedName("Scene")
  public String  scene;

}
