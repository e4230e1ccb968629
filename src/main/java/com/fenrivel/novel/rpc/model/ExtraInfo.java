/*
 * Wrapper whose only field holds a MediaPreLoadInfo under the video_preload_info key.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtraInfo implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("video_preload_info")
  public MediaPreLoadInfo  videoPreLoadInfo;

}
