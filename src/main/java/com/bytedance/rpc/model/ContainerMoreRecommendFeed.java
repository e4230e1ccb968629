/*
 * Carries a title, a list of GameContent items, string extras and a next_offset integer.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class ContainerMoreRecommendFeed implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public String title;

    @com.google.gson.annotations.SerializedName("game_content_list")
    public java.util.List<GameContent> gameContentList;

    /**
     * Primitive int, so an absent key reads as 0 and cannot be told apart from an explicit 0.
     */
    @com.google.gson.annotations.SerializedName("next_offset")
    public int nextOffset;

    public java.util.Map<String,String> extra;

}
