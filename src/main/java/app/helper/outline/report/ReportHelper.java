/*
 * Builds a fresh ReportArgs holding one field, bookstore_id, after Kotlin's parameter null check.
 */
package app.helper.outline.report;

import app.novel.base.report.ReportArgs;
import kotlin.jvm.internal.Intrinsics;

/** Report arguments of the category landing page. */
public final class ReportHelper {
    private ReportHelper() {
    }

    /** New arguments that carry the book store id; name is the argument's name, as the null check gives it. */
    public static ReportArgs newArgs(String bookStoreId, String name) {
        // Throws NullPointerException for a null bookStoreId, with name in the message; no
        // arguments are built then.
        Intrinsics.checkNotNullParameter(bookStoreId, name);
        ReportArgs args = new ReportArgs();
        args.put("bookstore_id", bookStoreId);
        return args;
    }
}
