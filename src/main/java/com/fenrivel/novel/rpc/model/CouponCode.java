/*
 * Stored coupon code as Gson reads it from PascalCase keys. It holds the id, the hash, the meta
 * id, a status, the bound user and several time fields.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponCode implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  /**
   * The type is short, so only values in the short range can be held here.
   */
  @SerializedName("BoundUidType")
  public short  boundUidType;

  @SerializedName("BoundUserId")
  public long  boundUserId;

  @SerializedName("ClaimTime")
  public long  claimTime;

  @SerializedName("CodeHash")
  public String  codeHash;

  @SerializedName("ID")
  public long  iD;

  @SerializedName("MetaId")
  public long  metaId;

  @SerializedName("Status")
  public CouponCodeStatus  status;

  @SerializedName("SuccessTime")
  public long  successTime;

  @SerializedName("VipExpireTime")
  public long  vipExpireTime;

}
