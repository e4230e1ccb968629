/*
 * Pairs a ReaderPoint start position with an int sentence index, bound by SerializedName to
 * start_point and tts_sentence_index; if the index key is missing, the int stays at 0.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class StreamTtsUserSelectPoint implements Serializable {
    @SerializedName("start_point")
    public ReaderPoint startPoint;
    @SerializedName("tts_sentence_index")
    public int ttsSentenceIndex;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
