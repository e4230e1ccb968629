/*
 * A medal as sent to the client. It records whether and when the medal was achieved, its display
 * texts, a schema and style string, and its place in a series by key and level.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedalItem implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  public boolean  achieved;

  /**
   * This value stays 0 when the achieved_time key is absent.
   */
  @SerializedName("achieved_time")
  public long  achievedTime;

  @SerializedName("en_medal")
  public String  enMedal;

  @SerializedName("popup_description")
  public String  popupDescription;

  @SerializedName("rarity_text")
  public String  rarityText;

  public String  schema;

  @SerializedName("series_key")
  public String  seriesKey;

  @SerializedName("series_level")
  public int  seriesLevel;

  public String  style;

}
