/*
 * Builds the click_post event for a mall post on the discover tab and hands it to the event
 * reporter; the default-argument form forwards every argument as given.
 */
package app.core.novel.bookmall.feed;

import java.util.Map;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Reports a click on a community post of the mall. */
public final class PostClickReporter {
    public static final PostClickReporter INSTANCE = new PostClickReporter();

    public void report(int rank, String postId, String bookId, String moduleName, int bookNum, Map<?, ?> recommendInfo) {
        EventParams params = new EventParams();
        params.put("tab_name", "discover");
        // The rank arrives zero based but is reported one based, so a post at index 0 is sent as
        // 1.
        params.put("rank", String.valueOf(rank + 1));
        params.put("post_id", postId);
        params.putOptional("book_id", bookId);
        params.put("module_name", moduleName);
        params.put("book_num_real", bookNum);
        params.putOptional("recommend_info", recommendInfo);
        EventReporter.report("click_post", params);
    }

    /** Kotlin default-argument form of report. */
    public static void report$default(PostClickReporter reporter, int rank, String postId, String bookId, String moduleName, int bookNum,
            Map<?, ?> recommendInfo, Object extra, int mask) {
        reporter.report(rank, postId, bookId, moduleName, bookNum, recommendInfo);
    }
}
