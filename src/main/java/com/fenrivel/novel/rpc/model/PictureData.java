/*
 * A Gson-mapped picture entry that bundles an image, titles, a link target, a background color and
 * a book.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class PictureData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public ApiBookInfo book;
    public String     picture;
    @SerializedName("sub_title")
    public String     subTitle;
    public String     title;
    public String     url;

    @SerializedName("back_color")
    public String     backColor;
    /**
     * The JSON key is "langpage_picture", which differs from the field name, so this field must
     * keep that exact key.
     */
    @SerializedName("langpage_picture")
    public String     landpagePicture;
}
