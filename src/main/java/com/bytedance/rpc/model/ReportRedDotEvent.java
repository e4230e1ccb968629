/*
 * Describes one red-dot event to report, pairing its event_key and schema_version, both bound to
 * snake_case JSON keys by Gson, with a map of string parameters.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;
import java.util.Map;

public class ReportRedDotEvent implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef;

    static {
        fieldTypeClassRef = ActorPageInfo.class;
    }


    @com.google.gson.annotations.SerializedName("event_key")
    
    public RedDotEventKey eventKey;


    /**
     * Has no SerializedName, so it is exchanged under the key params.
     */
    public Map<String, String> params;

    @com.google.gson.annotations.SerializedName("schema_version")
    
    public short schemaVersion;

}
