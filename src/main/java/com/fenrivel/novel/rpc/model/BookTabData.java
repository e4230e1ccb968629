/*
 * Groups a list of book tabs with the scene and type of a selected tab, each mapped to a
 * snake_case JSON key.
 */
package com.fenrivel.novel.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

/**
 * Every field is marked ActorPageInfo.BODY, so it is sent in the request body rather than the query.
 */
@ModelMarker
@RpcKeep
public class BookTabData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("book_tab_infos")
    public List<BookTabInfo> bookTabInfos;
    /**
     * selectTabScene and selectTabType use the same types as BookTabInfo.tabScene and tabType,
     * which lets a caller compare the selection with an entry of bookTabInfos. selectTabType stays
     * 0 when its key is absent.
     */
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("select_tab_scene")
    public TabScene selectTabScene;
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("select_tab_type")
    public long selectTabType;
}
