/*
 * Wraps one reminder timestamp; Gson maps it from the JSON key timestamp and leaves 0 when the key
 * is absent.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;

public class ReminderRedDotEvent implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef;

    static {
        fieldTypeClassRef = ActorPageInfo.class;
    }


    public long timestamp;

}
