package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAudioTimePointData implements Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * This field holds a class reference only. It is not serialized, since it is static.
     */
    private static Class fieldTypeClassRef = e_2.class;

    @b("tts_content_md5")
    public String ttsContentMd5;
    @b("time_points")
    public List<AudioTimePoint> timePoints;
    public String vid;
}
