/*
 * Collects the fields shared by all of this reader's reports, then times each foreground stay and
 * reports it. setAppLogSupplier must come before initLogProvider, which reads the supplier once
 * and merges its map into logParams. Each pause turns the time since the last resume into one
 * "stay_page_reader" event built from logParams, the stay time and the tracker's page count.
 */
package com.fenrivel.novel.reader.logic;

import android.app.Activity;
import android.os.SystemClock;

import com.fenrivel.novel.config.SsConfigMgr;
import com.fenrivel.novel.tracker.ReaderPageTracker;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.Callable;

import core.engine.reader.lib.ReaderClient;
import lib.novel.base.event.EventParams;
import lib.novel.base.log.Logger;
import lib.novel.base.report.EventReporter;

/**
 * The reader's reporting: how long the user stays in the book ("stay_page_reader", sent at each
 * pause with the pages read so far and the fields the page was opened with). The
 * "reader_stay_report_disable" experiment turns it off.
 */
public final class ReaderLogicHelper {
    private final Activity activity;
    private final String bookId;
    private final ReaderClient client;
    /**
     * Read only inside initLogProvider; a supplier set after that call is never used.
     */
    private Callable<? extends Map<String, ? extends Serializable>> appLogSupplier;
    private final EventParams logParams = new EventParams();
    public final StayTimeRecorder stayTimeRecorder = new StayTimeRecorder();

    public ReaderLogicHelper(Activity activity, String bookId, ReaderClient client) {
        this.activity = activity;
        this.bookId = bookId;
        this.client = client;
    }

    public void setAppLogSupplier(Callable<? extends Map<String, ? extends Serializable>> supplier) {
        this.appLogSupplier = supplier;
    }

    /** The fields every report of this reader carries: the book and where it was opened from. */
    public void initLogProvider() {
        logParams.put("book_id", bookId);
        logParams.put("book_name", client.getBookInfoProvider().getBookData().bookName);
        // A supplier that fails or returns null adds nothing; the book fields are still put, and a
        // failure is only logged.
        if (appLogSupplier != null) {
            try {
                Map<String, ? extends Serializable> extras = appLogSupplier.call();
                if (extras != null) {
                    logParams.putAll(extras);
                }
            } catch (Exception e) {
                Logger.e("ReaderLogicHelper", "report extras failed", e);
            }
        }
    }

    public boolean isStayReportDisabled() {
        // Off unless the experiment sets it; the value is read again on each call.
        return SsConfigMgr.getABValue("reader_stay_report_disable", Boolean.FALSE);
    }

    public void onResume() {
        // When the experiment is on, the recorder never starts, so its onPause returns without
        // reporting anything.
        if (!isStayReportDisabled()) {
            stayTimeRecorder.onResume();
        }
    }

    /** Times the stays between resume and pause and reports each. */
    public final class StayTimeRecorder {
        /**
         * -1 means no stay is running.
         */
        private long resumedAt = -1;

        public void onResume() {
            resumedAt = SystemClock.elapsedRealtime();
        }

        public void onPause() {
            // A pause without a resume, or a second pause in a row, reports nothing.
            if (resumedAt < 0) {
                return;
            }
            // elapsedRealtime ignores wall clock changes; e.g. a resume at 10,000 and a pause at
            // 70,000 report a stay_time of 60,000 ms.
            long stay = SystemClock.elapsedRealtime() - resumedAt;
            // Cleared before reporting, so each stay is reported only once.
            resumedAt = -1;
            EventParams params = new EventParams(logParams);
            params.put("stay_time", stay);
            params.put("read_page_count", ReaderPageTracker.instance.getPageCount());
            EventReporter.report("stay_page_reader", params);
        }
    }
}
