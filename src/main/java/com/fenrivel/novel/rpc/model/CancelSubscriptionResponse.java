/*
 * Response envelope for a cancel call, with an ApiErrorCode, a message, a log id and a tt_stable
 * string, and no further payload.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancelSubscriptionResponse implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  public ApiErrorCode  code;

  public String  flashRequestExt;

  @SerializedName("log_id")
  public String  logID;

  public String  message;

  @SerializedName("tt_stable")
  public String  tTStable;

}
