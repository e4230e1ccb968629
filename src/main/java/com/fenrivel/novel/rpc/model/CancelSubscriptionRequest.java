/*
 * Subscription cancel request. It carries a cancel-all flag, a list of shell ids, a publication
 * status and the common client parameters, and it is marked with ModelMarker.
 */
package com.fenrivel.novel.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;


@ModelMarker
public class CancelSubscriptionRequest implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  /**
   * cancelAll and publicationStatus are the only fields tagged with ParamLocation BODY. The other
   * fields have no location annotation.
   */
  @SerializedName("cancel_all")
  @ParamLocation(ActorPageInfo.BODY)
  public boolean  cancelAll;

  public String  flashRequestExt;

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam  novelCommonParam;

  @SerializedName("shell_ids")
  public List<String>  shellIDs;

  @SerializedName("publication_status")
  @ParamLocation(ActorPageInfo.BODY)
  public SubscriptionPublicationStatus  publicationStatus;

}
