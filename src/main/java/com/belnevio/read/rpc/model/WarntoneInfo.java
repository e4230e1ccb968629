/*
 * Groups a Warntone URI and content with a list of AudioDemoInfo entries and a SentenceTemplate,
 * read by Gson from PascalCase keys.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class WarntoneInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("Uri")
    public String uri;
    @SerializedName("Content")
    public String content;
    /**
     * Null rather than empty when "AudioDemoList" is absent.
     */
    @SerializedName("AudioDemoList")
    public List<AudioDemoInfo> audioDemoList;
    @SerializedName("SentenceTemplate")
    public SentenceTemplate sentenceTemplate;
}
