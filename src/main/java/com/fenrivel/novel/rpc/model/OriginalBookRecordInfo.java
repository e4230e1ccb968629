/*
 * Record details for an original book as Gson decodes them: the author's name and a record info
 * string.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OriginalBookRecordInfo implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("author_name")
  public String  authorName;

  @SerializedName("record_info")
  public String  recordInfo;

}
