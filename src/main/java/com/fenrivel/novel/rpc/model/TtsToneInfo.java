/*
 * Serializable Gson model of one tone: an id, a title and two flags from is_new_tone and is_gray.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class TtsToneInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = ActorPageInfo.class;

    /**
     * id and title have no SerializedName, so their JSON keys are the field names themselves.
     */
    public int id;

    public String title;

    @SerializedName("is_new_tone")
    public boolean isNewTone;

    @SerializedName("is_gray")
    public boolean isGray;

}
