/*
 * Holds a single consumption count that Gson maps to user_consume_pugc_album_count; when that key
 * is absent, the int field stays 0.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserConsumeInfo implements Serializable {

    @SerializedName("user_consume_pugc_album_count")
    public int userConsumePugcAlbumCount;
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
}
