package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;

/**
 * Tts is 1 and Audio is 2. No constant maps to 0.
 */
@RpcKeep
public enum GetAudioTimePointReqType {
    // 合成音频
    @b("1") Tts(1),
    // 人声
    @b("2") Audio(2);

    GetAudioTimePointReqType(int value)
    {
        this.value = value;
    }

    /**
     * Returns null for 0 and for any other unmapped value.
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
