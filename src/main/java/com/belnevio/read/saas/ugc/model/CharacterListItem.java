/*
 * Wraps a single character list entry, carrying the user profile read from the JSON key user_info.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.fenrivel.novel.rpc.model.UGCUserInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CharacterListItem implements Serializable {

    /**
     * A fixed ID of 0 stops Java serialization from computing one from the class shape.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    @SerializedName("user_info")
    public UGCUserInfo userInfo;
}
