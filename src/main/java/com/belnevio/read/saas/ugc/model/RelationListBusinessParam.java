/*
 * Business parameter for a relation list that holds one book id as a long, whereas
 * FansClubJoinBookInfo and the request classes keep book_id as a String.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelationListBusinessParam implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * 书id
     */
    @SerializedName("book_id")
    public long bookID;
}
