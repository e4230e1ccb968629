/*
 * Response envelope that pairs an ApiErrorCode, a message, a log id and a tt_stable string with a
 * reservation data payload. The data field is null when the JSON has no data key.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSeriesNextReservationResponse implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  public ApiErrorCode  code;

  public GetSeriesNextReservationData  data;

  public String  flashRequestExt;

  @SerializedName("log_id")
  public String  logID;

  public String  message;

  @SerializedName("tt_stable")
  public String  tTStable;

}
