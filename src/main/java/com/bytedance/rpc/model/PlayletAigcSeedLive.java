/*
 * Describes a live-stream feed item: the live details, impression reporting parameters both as a
 * string and as a map, and a flag marking items that did not come from recommendation.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class PlayletAigcSeedLive implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 直播详情数据
     */
    public LiveData live;
    /**
     * 曝光上报参数
     */
    @SerializedName("feed_impression_params")
    public String feedImpressionParams;
    /**
     * 曝光数据
     */
    @SerializedName("feed_impression_data")
    public Map<String, String> feedImpressionData;
    /**
     * 没有打穿推荐
     */
    @SerializedName("not_from_recommend")
    public boolean notFromRecommend;

}
