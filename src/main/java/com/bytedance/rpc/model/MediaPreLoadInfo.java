/*
 * Holds preload details for one video file: its id, hash, definition level, size and an opaque
 * preload payload held in a ByteBuffer.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * 视频预加载信息
 */
public class MediaPreLoadInfo implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * Static, so by default neither Gson nor Java serialization writes it; it only holds
     * ActorPageInfo's Class object.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 文件ID
     */
    @SerializedName("file_id")
    public String fileId;
    /**
     * 文件 hash
     */
    @SerializedName("file_hash")
    public String fileHash;
    /**
     * 清晰度档位
     */
    public String definition;
    /**
     * 文件大小
     */
    @SerializedName("file_size")
    public long fileSize;
    /**
     * 下发媒资预加载信息
     */
    @SerializedName("media_preload_data")
    public ByteBuffer mediaPreLoadData;

}
