/*
 * One reader forum entry: its ReaderForumEntryType, a show flag, a schema string and an extra
 * string map.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class ReaderForumEntryItem implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    @SerializedName("entry_type")
    public ReaderForumEntryType entryType;

    /**
     * Defaults to false when show is absent from the JSON.
     */
    public boolean show;

    public String schema;

    public Map<String, String> extra;
}
