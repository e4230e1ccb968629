/*
 * Chooses whether audio time points are requested by TTS script (1) or by book audio (2); Gson
 * writes each constant as its quoted code.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum GetAudioTimePointReqType {
    /**
     * 以有声稿请求
     */
    @SerializedName("1")
    Tts(1),
    /**
     * 以书籍音频请求
     */
    @SerializedName("2")
    Audio(2),
    ;


    private final int value;

    GetAudioTimePointReqType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes other than 1 and 2 return null.
     */
    public static GetAudioTimePointReqType findByValue(int value) {
        switch (value) {
            case 1: return Tts;
            case 2: return Audio;
            default:
                return null;
        }
    }
}
