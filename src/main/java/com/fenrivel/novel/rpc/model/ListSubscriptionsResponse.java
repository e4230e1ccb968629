/*
 * Response envelope for the subscription list, with an ApiErrorCode, a message, a log id and a
 * tt_stable string. The page itself sits in the data field.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListSubscriptionsResponse implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  public ApiErrorCode  code;

  public ListSubscriptionsData  data;

  public String  flashRequestExt;

  @SerializedName("log_id")
  public String  logID;

  public String  message;

  @SerializedName("tt_stable")
  public String  tTStable;

}
