/*
 * One page of subscriptions. It holds the book items, a has_more flag, a session id, and separate
 * totals for published and unpublished entries.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListSubscriptionsData implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("has_more")
  public boolean  hasMore;

  public List<ApiBookInfo>  items;

  /**
   * Both totals are long and stay 0 when the JSON omits them.
   */
  @SerializedName("published_total_count")
  public long  publishedTotalCount;

  @SerializedName("session_id")
  public String  sessionID;

  @SerializedName("unpublished_total_count")
  public long  unpublishedTotalCount;

}
