/*
 * Lists the reader forum entries as ReaderForumEntryItem objects under the key entries.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;
import java.util.List;

public class ReaderForumEntryConfig implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * Null when entries is missing from the JSON.
     */
    public List<ReaderForumEntryItem> entries;
}
