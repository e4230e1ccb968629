/*
 * One page of a character list: a total count, a flag and cursor for paging, and the
 * CharacterListItem entries.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CharacterListData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    public long total;


    /**
     * If has_more is absent from the JSON, Gson leaves this at false.
     */
    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("next_cursor")
    public String nextCursor;

    public List<CharacterListItem> characters;

    @SerializedName("entry_schema")
    public String entrySchema;

}
