/*
 * Reservation for a book's next season, with the book name, the shell id and a scheduled_at time
 * held as a long.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NextSeasonReservation implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("book_name")
  public String  bookName;

  @SerializedName("scheduled_at")
  public long  scheduledAt;

  @SerializedName("shell_id")
  public String  shellID;

}
