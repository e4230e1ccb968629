/*
 * Holds red-dot event content with an inbox part of type InboxRedDotEvent and a reminder part of
 * type ReminderRedDotEvent.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;

/**
 * The keys are the field names inbox and reminder, and an absent part stays null.
 */
public class RedDotEvent implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 消息中心数据
     */
    public InboxRedDotEvent inbox;
    /**
     * 提醒服务数据
     */
    public ReminderRedDotEvent reminder;

}
