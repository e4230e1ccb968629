/*
 * Bundles per-album follow counters, the latest read series order and the latest update time in
 * milliseconds, all primitives that stay 0 when their key is absent.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class AlbumFollowUpdateInfo implements java.io.Serializable {
    /**
     * Fixed, so adding or removing fields does not by itself make older serialized streams fail
     * the UID check.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    // 未读推荐播放记录
    @com.google.gson.annotations.SerializedName("unread_item_cnt")
    public long unreadItemCnt;

    // 已更新的追剧数量（不限于未读）
    @com.google.gson.annotations.SerializedName("updated_item_cnt")
    public long updatedItemCnt;

    // 追剧更新数量
    @com.google.gson.annotations.SerializedName("followed_update_cnt")
    public long followedUpdateCnt;

    // 最近播放的剧集序号
    @com.google.gson.annotations.SerializedName("latest_read_series_order_in_album")
    public int latestReadSeriesOrderInAlbum;

    // 最近更新的时间，精度为毫秒
    @com.google.gson.annotations.SerializedName("latest_update_time_ms")
    public long latestUpdateTimeMs;

}
