/*
 * Parameters for fetching a page of a book's characters: the book id, a paging cursor and limit, a
 * flashRequestExt string and an extra string map.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class GetCharacterListRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    @SerializedName("book_id")
    public String bookID;

    public String cursor;

    /**
     * An int that stays 0 if never set; this class checks no bound on it.
     */
    public int limit;

    public String flashRequestExt;

    public Map<String, String> extra;

}
