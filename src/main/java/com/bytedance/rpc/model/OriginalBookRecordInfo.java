/*
 * Pairs an author name with a record-info string for an original book, both mapped by
 * @SerializedName.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Either string stays null when its key is missing from the JSON.
 */
public class OriginalBookRecordInfo implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 作者名
     */
    @SerializedName("author_name")
    public String authorName;
    /**
     * 录音信息
     */
    @SerializedName("record_info")
    public String recordInfo;

}
