/*
 * Holds the name, icon and schema strings for one game linked to a playlet.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;

public class PlayletGameInfo implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 游戏名称
     */
    public String name;
    /**
     * 游戏icon
     */
    public String icon;
    /**
     * 游戏schema
     */
    public String schema;

}
