/*
 * Batches ReportRedDotEvent entries into one report request; events keeps list order, and
 * flashRequestExt is sent under its Java field name.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;
import java.util.List;

public class ReportRedDotEventsRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef;

    static {
        fieldTypeClassRef = ActorPageInfo.class;
    }

    
    public List<ReportRedDotEvent> events;

    public String flashRequestExt;

}
