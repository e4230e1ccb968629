/*
 * Preload metadata for one media file: its definition, file id, hash and size, plus the preload
 * bytes held in a ByteBuffer.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.nio.ByteBuffer;

public class MediaPreLoadInfo implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  public String  definition;

  @SerializedName("file_hash")
  public String  fileHash;

  @SerializedName("file_id")
  public String  fileId;

  /**
   * fileSize is a long, so sizes beyond the int range fit.
   */
  @SerializedName("file_size")
  public long  fileSize;

  @SerializedName("media_preload_data")
  public ByteBuffer  mediaPreLoadData;

}
