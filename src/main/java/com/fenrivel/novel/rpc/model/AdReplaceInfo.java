/*
 * Describes a replacement ad item for Gson: its id, a VideoContentType, and a map of event
 * parameters.
 */
package com.fenrivel.novel.rpc.model;

import com.belnevio.read.rpc.model.VideoContentType;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class AdReplaceInfo implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("content_type")
  public VideoContentType  contentType;

  /**
   * The map's values are typed as String, so each JSON value must be one that Gson can read as a
   * string.
   */
  @SerializedName("event_params")
  public Map<String, String>  eventParams;

  @SerializedName("replace_item_id")
  public String  replaceItemId;

}
