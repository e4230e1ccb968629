/*
 * Serializable record of one book in an actor ranking, with its id and name read by Gson from
 * snake_case keys.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActorRankBookInfo implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("book_id")
  public String  bookId;

  @SerializedName("book_name")
  public String  bookName;

}
