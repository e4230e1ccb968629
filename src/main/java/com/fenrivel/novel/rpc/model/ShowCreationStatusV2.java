/*
 * Serializable holder of a list of detail scene strings and one other scene string, bound by
 * SerializedName to detail_scene and other_scene.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ShowCreationStatusV2 implements Serializable {
    @SerializedName("detail_scene")
    public List<String> detailScene;
    @SerializedName("other_scene")
    public String otherScene;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
