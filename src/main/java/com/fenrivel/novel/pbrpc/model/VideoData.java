package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class VideoData implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = e_2.class;

    /**
     * The list and strings default to null when the response leaves them out.
     */
    @b("video_id")
    public String videoID;

    @b("book_info_list")
    public List<ApiBookInfo> bookInfoList;

    @b("video_model")
    public String videoModel;

    @b("thumb_url")
    public String thumbUrl;

    @b("thumb_color")
    public String thumbColor;

}
