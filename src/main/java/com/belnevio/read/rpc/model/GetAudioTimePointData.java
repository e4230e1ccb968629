package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import common.rpc.type.ref.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAudioTimePointData implements Serializable {


    private static final long serialVersionUID = 0L;

    public GetAudioTimePointData() {}


    private static Class fieldTypeClassRef = FieldTypeRef.class;


    @b("tts_content_md5")
    public String ttsContentMd5;

    @b("time_points")
    public List<AudioTimePoint> timePoints;

    public String vid;


}
