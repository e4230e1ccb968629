/*
 * Result of coupon generation. It holds the list of generated codes and a Replayed flag, both read
 * from PascalCase keys.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GenerateCouponCodeResponse implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("CouponCodes")
  public List<GeneratedCouponCode>  couponCodes;

  public String  flashRequestExt;

  @SerializedName("Replayed")
  public boolean  replayed;

}
