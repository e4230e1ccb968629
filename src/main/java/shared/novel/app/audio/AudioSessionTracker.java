/*
 * Builds and reports the audio_session event. The opening page's extra info goes in first,
 * followed by book, chapter, entrance and the audio reporter's enter_from, with is_over taken from
 * the going flag.
 */
package shared.novel.app.audio;

import com.fenrivel.baselib.report.PageRecorder;

import app.novel.business.feature.audio.report.AudioReporter;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Reports where a listening session stands: still going (the app or the page is left) or over. */
public final class AudioSessionTracker {
    private AudioSessionTracker() {
    }

    public static void report(String bookId, String itemId, String entrance, Float progress, PageRecorder recorder,
                              boolean going) {
        // The short form sends no position.
        report(bookId, itemId, entrance, progress, recorder, going, null);
    }

    /** progress (0 to 1) of the chapter when known; position names what was left, such as "background". */
    public static void report(String bookId, String itemId, String entrance, Float progress, PageRecorder recorder,
                              boolean going, String position) {
        EventParams params = new EventParams();
        if (recorder != null) {
            params.putAll(recorder.extraInfo);
        }
        params.put("book_id", bookId);
        params.put("group_id", itemId);
        params.put("play_entrance", entrance);
        // enter_from is read when the report is made, so it reflects AudioReporter's state at that
        // moment.
        params.put("enter_from", AudioReporter.getEnterFrom());
        // is_over is the inverse of going: a session still going sends 0, and a finished one sends
        // 1.
        params.put("is_over", going ? 0 : 1);
        // A null progress or position leaves its key out rather than sending null.
        if (progress != null) {
            params.put("progress", progress);
        }
        if (position != null) {
            params.put("position", position);
        }
        EventReporter.report("audio_session", params);
    }
}
