/*
 * Describes one tone: a name, a numeric id, a big-model flag and a voice type string, all under
 * PascalCase keys such as "ToneName".
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class ToneInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("ToneName")
    public String toneName;
    @SerializedName("ToneId")
    public long toneId;
    /**
     * An absent key decodes as false.
     */
    @SerializedName("IsBigModelTone")
    public boolean isBigModelTone;
    @SerializedName("VoiceType")
    public String voiceType;

}
