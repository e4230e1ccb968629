/*
 * Makes up a tab bar as an ordered list of PlayletAigcSeedTab entries.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The tabs list is keyed by its field name and is null when missing.
 */
public class PlayletAigcSeedTabBar implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 标签列表
     */
    public List<PlayletAigcSeedTab> tabs;

}
