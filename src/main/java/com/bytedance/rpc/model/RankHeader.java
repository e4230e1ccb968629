/*
 * Describes a section header for a ranking: a title plus a RankHeaderSearch that names the rank
 * list and activity.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;

/**
 * Both JSON keys are the field names title and search.
 */
public class RankHeader implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 分隔标题
     */
    public String title;
    /**
     * 分区内容
     */
    public RankHeaderSearch search;

}
