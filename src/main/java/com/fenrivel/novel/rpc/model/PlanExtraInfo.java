/*
 * Extra data for a plan. It wraps an UndertakeMediaPreLoadInfo under video_preload_info, the same
 * key that ExtraInfo uses for MediaPreLoadInfo.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanExtraInfo implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("video_preload_info")
  public UndertakeMediaPreLoadInfo  videoPreLoadInfo;

}
