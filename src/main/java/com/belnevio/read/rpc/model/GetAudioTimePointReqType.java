/*
 * Selects between two request kinds, Tts as 1 and Audio as 2, mapping each between its int and its
 * Gson text.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum GetAudioTimePointReqType {
    // 合成音频
    @SerializedName("1") Tts(1),
    // 人声
    @SerializedName("2") Audio(2);

    GetAudioTimePointReqType(int value)
    {
        this.value = value;
    }

    /**
     * 0 and any value other than 1 or 2 return null, since no constant holds them.
     */
    public static GetAudioTimePointReqType findByValue(int value)
    {
        switch (value)
        {
            case 1: return Tts;
            case 2: return Audio;

				}
        return null;
    }

    public int getValue() { return value; }
    private final int value; }
