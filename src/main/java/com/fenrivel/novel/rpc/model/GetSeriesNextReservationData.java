/*
 * Payload of the next-reservation response, wrapping a single NextSeasonReservation under the
 * next_season_reservation key.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSeriesNextReservationData implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("next_season_reservation")
  public NextSeasonReservation  nextSeasonReservation;

}
