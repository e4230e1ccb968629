/*
 * One entry point for reporting, with a default-argument helper for callers that leave out extra.
 */
package core.novel.biz.detail.page.contract;

import lib.novel.base.event.EventParams;

/** The events of a detail page. */
public interface IEventReporter {
    void report(String bookId, boolean isInterFeed, String clickedContent, EventParams extra);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void report$default(IEventReporter reporter, String bookId, boolean isInterFeed, String clickedContent,
                EventParams extra, int mask, Object unused) {
            // Bit 8 marks the fourth argument as left out, so mask 8 reports with a null extra.
            reporter.report(bookId, isInterFeed, clickedContent, (mask & 8) != 0 ? null : extra);
        }
    }
}
