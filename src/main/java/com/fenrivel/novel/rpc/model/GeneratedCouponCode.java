/*
 * One generated coupon code as Gson reads it: the code text, its hash and its numeric id.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeneratedCouponCode implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("Code")
  public String  code;

  @SerializedName("CodeHash")
  public String  codeHash;

  @SerializedName("CodeId")
  public long  codeId;

}
