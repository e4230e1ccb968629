/*
 * Links one playlet, described by title, cover URL string, category tags and a related tag, to the
 * list of games shown with it as PlayletGameInfo entries.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * categoryTag is a list of strings while relateTag is a single string; both lists stay null when
 * their keys are missing.
 */
public class PlayletGamesInfo implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 原始类目标签
     */
    @SerializedName("category_tag")
    public List<String> categoryTag;
    /**
     * 剧名
     */
    @SerializedName("playlet_title")
    public String playletTitle;
    /**
     * 剧的封面
     */
    @SerializedName("playlet_cover_url")
    public String playletCoverUrl;
    /**
     * 关联标签
     */
    @SerializedName("relate_tag")
    public String relateTag;
    /**
     * 游戏信息
     */
    @SerializedName("games_info")
    public List<PlayletGameInfo> gamesInfo;

}
