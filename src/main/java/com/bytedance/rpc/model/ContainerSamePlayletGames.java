/*
 * Carries a title, string extras and a PlayletGamesInfo list read from key "playlet_games_info";
 * an absent key leaves the list null.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class ContainerSamePlayletGames implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public String title;

    public java.util.Map<String,String> extra;

    @com.google.gson.annotations.SerializedName("playlet_games_info")
    public java.util.List<PlayletGamesInfo> playletGamesInfo;

}
