/*
 * A Gson response record for a video: its id, its related book list, the video model string, and
 * the thumbnail's URL and colour, each bound by its SerializedName key.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class VideoData implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = ActorPageInfo.class;

    /**
     * The list and strings default to null when the response leaves them out.
     */
    @SerializedName("video_id")
    public String videoID;

    @SerializedName("book_info_list")
    public List<ApiBookInfo> bookInfoList;

    @SerializedName("video_model")
    public String videoModel;

    @SerializedName("thumb_url")
    public String thumbUrl;

    @SerializedName("thumb_color")
    public String thumbColor;

}
