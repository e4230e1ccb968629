/*
 * Holds a reading point as three ints: para under its own name, paraOff under "para_off" and the
 * flag isTitle under "is_title".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * isTitle is an int here but a boolean in ReaderSentencePart.
 */
@RpcKeep
public class ReaderPoint implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * No annotation, so the key is "para".
     */
    public int      para;
    @SerializedName("para_off")
    public int      paraOff;
    @SerializedName("is_title")
    public int      isTitle;
}
