/*
 * Layout of a medal sticker board: a string-to-string map of coordinates and an is_edited flag.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class MedalStickerBoard implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  public Map<String, String>  coordinates;

  @SerializedName("is_edited")
  public boolean  isEdited;

}
