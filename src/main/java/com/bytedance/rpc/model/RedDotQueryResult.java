/*
 * Holds one red-dot query outcome; Gson reads event_key and schema_version from snake_case keys,
 * while result and count keep their Java field names.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;
import java.util.Map;

public class RedDotQueryResult implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef;

    static {
        fieldTypeClassRef = ActorPageInfo.class;
    }


    @com.google.gson.annotations.SerializedName("event_key")
    
    public RedDotEventKey eventKey;

    public Map<String, String> result;

    @com.google.gson.annotations.SerializedName("schema_version")
    
    public short schemaVersion;

    /**
     * A primitive long, so a response without count leaves it at 0 rather than null.
     */
    public long count;

}
