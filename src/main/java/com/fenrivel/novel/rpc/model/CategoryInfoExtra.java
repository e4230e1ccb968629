/*
 * Holds three image strings for a category, using the same large_icon, back_image and icon keys
 * that CategoryItem carries directly. Each stays null when its key is absent.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class CategoryInfoExtra implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("large_icon")
    public String largeIcon;
    @SerializedName("back_image")
    public String backImage;
    public String icon;
}
