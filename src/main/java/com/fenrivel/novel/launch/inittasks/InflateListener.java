/*
 * Turns layout inflation callbacks into logs and analytics events. a reports
 * and_inflater_not_found with the layout ID and hex ID. b reports and_inflater_failed and adds the
 * throwable's message. c does nothing.
 */
package com.fenrivel.novel.launch.inittasks;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import lib.novel.base.log.Logger;
import b.l.b.j.a;

public final class InflateListener implements a {


    @Override
    public void a(int layoutId, String layoutIdHex, String layoutName) {
        Logger.e("AndInflaterInitializer", "[onInflatorNotFound]layoutIdHex = " + layoutIdHex);
        EventParams params = new EventParams();
        // Only the numeric and hex IDs go into the event; layoutName is not used here or in b.
        params.put("layoutId", layoutId);
        params.put("layoutHex", layoutIdHex);
        EventReporter.report("and_inflater_not_found", params);
    }

    @Override
    public void c(int layoutId, String layoutIdHex, String layoutName) {
    }

    @Override
    public void b(int layoutId, String layoutIdHex, String layoutName, Throwable e) {
        Logger.e("AndInflaterInitializer", "[onInflateFailed]e = " + e);
        String message = e.getMessage();
        EventParams params = new EventParams();
        params.put("layoutId", layoutId);
        params.put("layoutHex", layoutIdHex);
        params.put("errorMsg", message);
        EventReporter.report("and_inflater_failed", params);
    }
}
