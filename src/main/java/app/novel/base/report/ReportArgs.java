package app.novel.base.report;

import lib.novel.base.event.EventParams;

/** The fields of one reported event. */
public class ReportArgs extends EventParams {
}
