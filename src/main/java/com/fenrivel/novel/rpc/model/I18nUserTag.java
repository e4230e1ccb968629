/*
 * One user tag decoded from the tag_type and tag_name keys, where tagType is an I18nUserTagType
 * constant; Gson leaves either field null when its key is missing.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class I18nUserTag implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("tag_type")
    public I18nUserTagType tagType;
    @SerializedName("tag_name")
    public String tagName;
}
