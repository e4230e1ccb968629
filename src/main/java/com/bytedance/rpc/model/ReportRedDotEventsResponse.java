/*
 * Response to a red-dot report: a MsgApiERR code, a message, RedDotReportResult items in data, and
 * a flashRequestExt field named as in the request.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;
import java.util.List;

public class ReportRedDotEventsResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef;

    static {
        fieldTypeClassRef = ActorPageInfo.class;
    }


    public MsgApiERR code;

    public String message;

    public List<RedDotReportResult> data;

    public String flashRequestExt;

}
