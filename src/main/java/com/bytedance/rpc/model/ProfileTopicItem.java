/*
 * Describes a topic shown on a profile, with its TopicDesc, a cover string and guide text.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileTopicItem implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 话题
     */
    @SerializedName("topic_desc")
    public TopicDesc topicDesc;
    /**
     * 封面
     */
    public String cover;
    /**
     * Read from guide_text, and null when that key is absent.
     */
    @SerializedName("guide_text")
    public String guideText;

}
