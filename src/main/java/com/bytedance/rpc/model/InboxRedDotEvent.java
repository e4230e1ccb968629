/*
 * Holds the inbox part of a red-dot event: flags that ask whether to pull contact-list unread
 * counts, return badge counts and skip the unread-count cache, plus the group list type and
 * separate unread totals for user and merchant messages.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InboxRedDotEvent implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 是否看消息中心（inbox）联系人列表接口，取未读数量
     */
    @SerializedName("is_pull_notifications")
    public boolean isPullNotifications;

    /**
     * Its type is MsgGroupListType from this package, and it stays null when msg_group_list_type
     * is absent from the JSON.
     */
    @SerializedName("msg_group_list_type")
    public MsgGroupListType msgGroupListType;

    /**
     * 是否返回消息中心（inbox）userbadge数
     */
    @SerializedName("im_show_count")
    public boolean imShowCount;

    /**
     * 用户消息（不包括商家消息）的未读数量
     */
    @SerializedName("im_conversation_msg_count")
    public long imConversationMsgCount;

    /**
     * 商家消息的未读数量
     */
    @SerializedName("im_merchant_msg_count")
    public long imMerchantMsgCount;

    /**
     * 是否命中skipCache。用于判断是否需要命中未读数Cache，flash 前传true
     */
    @SerializedName("skip_cache")
    public boolean skipCache;

}
