/*
 * Request for a series' next reservation. It names the book by book_id and carries the common
 * client parameters under the NovelCommonParam key.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSeriesNextReservationRequest implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("book_id")
  public String  bookID;

  public String  flashRequestExt;

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam  novelCommonParam;

}
