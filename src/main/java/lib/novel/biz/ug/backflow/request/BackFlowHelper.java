/*
 * A single process-wide holder of the back flow state. Its public fields are read and written
 * directly by the request chain and the pop-up, with no lock around them.
 */
package lib.novel.biz.ug.backflow.request;

import android.content.Context;

import com.fenrivel.novel.rpc.model.BookTabInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * State of the returning-user (back flow) plan: asked for at most once a day when the mall shows,
 * and kept here until its pop-up takes it.
 */
public final class BackFlowHelper {
    private static final BackFlowHelper INSTANCE = new BackFlowHelper();

    public Context context;
    public int enterCount;
    public boolean mallVisible;
    /** True when the first page the user entered in this run was the book mall. */
    public boolean firstPageIsBookMall = true;
    /** The plan fetched for a returning user, waiting for its pop-up. */
    public BookTabInfo plan;

    public static BackFlowHelper getInstance() {
        return INSTANCE;
    }

    public String getTodayDate() {
        // Formats today's date in the default time zone, with a US locale so the pattern and
        // digits are the same on every device. A new formatter is made on each call, since
        // SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
