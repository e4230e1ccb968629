/*
 * An image URL with pixel height and width. url has no @SerializedName, so its key is the field
 * name, and height and width are ints that read 0 when absent.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class ImageInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * URL
     */
    public String url;
    /**
     * 高
     */
    public int height;
    /**
     * 宽
     */
    public int width;
}
