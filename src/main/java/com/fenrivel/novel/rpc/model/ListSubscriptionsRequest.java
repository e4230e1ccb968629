/*
 * Paged subscription query. It gives an offset, a page size, a publication status filter, a
 * session id and the common client parameters.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListSubscriptionsRequest implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  public String  flashRequestExt;

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam  novelCommonParam;

  /**
   * The offset is a long, while pageSize is an int. Both stay 0 if they are never set.
   */
  public long  offset;

  @SerializedName("page_size")
  public int  pageSize;

  @SerializedName("publication_status")
  public SubscriptionPublicationStatus  publicationStatus;

  @SerializedName("session_id")
  public String  sessionID;

}
