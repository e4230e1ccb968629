/*
 * Holds a reading position as a paragraph index, an offset within it and a title flag, all plain
 * ints that Gson fills from JSON keys.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class ReaderPoint implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * This field has no SerializedName, so Gson uses the field name "para" as its JSON key.
     */
    public int para;

    @SerializedName(value = "para_off")
    public int paraOff;

    @SerializedName(value = "is_title")
    public int isTitle;
}
