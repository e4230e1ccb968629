/*
 * Describes one tab with an id, text, normal and selected images, and a selected flag.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Both images use this package's URL type; isSelected is read from is_selected and is false when
 * that key is absent.
 */
public class PlayletAigcSeedTab implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * id
     */
    public String id;
    /**
     * text
     */
    public String text;
    /**
     * image
     */
    public URL img;
    /**
     * image selected
     */
    @SerializedName("img_selected")
    public URL imgSelected;
    /**
     * is selected
     */
    @SerializedName("is_selected")
    public boolean isSelected;

}
