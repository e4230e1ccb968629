/*
 * Carries the outcome of reporting one red-dot event: its event_key, a string-to-string result
 * map, and a schema_version, with the two snake_case keys bound through Gson annotations.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;
import java.util.Map;

public class RedDotReportResult implements Serializable {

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

}
