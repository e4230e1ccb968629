/*
 * Records one mall page request from start to end. The constructor fixes where the request starts,
 * markRequestStart and markSuccess or markError record the times, and pageInfo holds what the
 * answer said. reportSuccess or reportFailure then sends one event with the scene, size and
 * duration. A mark can link to an earlier mark through previous.
 */
package app.core.novel.bookmall.main.track;

import android.os.SystemClock;

import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;
import java.util.UUID;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import app.core.novel.request.state.RequestState;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Follows one page request of the mall: where it starts (cell and offset), what its answer said
 * (pageInfo), and its timing for the reports.
 */
public class TrackMark {
    public final String cellId;
    public final Long offset;
    public final String requestId;
    public final String sessionId;
    public final TrackMark previous;
    /**
     * A fresh random value for every mark, so two marks with the same fields still have different
     * page keys.
     */
    public final String pageKey = UUID.randomUUID().toString();
    public String sourcePageKey;
    public RequestState requestState;
    public TrackMarkInfo pageInfo;
    public boolean intercepted;
    public boolean fromLoadMore;
    public Throwable error;
    public long requestStartTime;
    public long requestEndTime;
    /**
     * Created on the first report and reused after that, so later reports of the same mark write
     * into the same parameter set.
     */
    public final Lazy<EventParams> eventParams = LazyKt.lazy(EventParams::new);

    public TrackMark(String cellId, Long offset, String requestId, String sessionId, TrackMark previous) {
        this.cellId = cellId;
        this.offset = offset;
        this.requestId = requestId;
        this.sessionId = sessionId;
        this.previous = previous;
    }

    /** Kotlin default-argument form: each mask bit (1, 2, 4, 8, 16) defaults its argument to null. */
    public TrackMark(String cellId, Long offset, String requestId, String sessionId, TrackMark previous, int mask) {
        this((mask & 1) != 0 ? null : cellId, (mask & 2) != 0 ? null : offset, (mask & 4) != 0 ? null : requestId,
                (mask & 8) != 0 ? null : sessionId, (mask & 16) != 0 ? null : previous);
    }

    public void setRequestState(RequestState requestState) {
        this.requestState = requestState;
    }

    public void markRequestStart() {
        // elapsedRealtime counts from boot and does not jump when the wall clock changes, so end
        // minus start is a true duration.
        requestStartTime = SystemClock.elapsedRealtime();
    }

    /** Another answer was taken instead of this one's. */
    public void onIntercepted(Object owner) {
        // This only sets the flag; nothing else on the mark changes.
        intercepted = true;
    }

    public void markSuccess(List<?> data) {
        requestEndTime = SystemClock.elapsedRealtime();
        // A mark whose pageInfo was not filled gets an empty one, so the size can always be
        // stored.
        if (pageInfo == null) {
            pageInfo = new TrackMarkInfo();
        }
        // The size is the number of rows in the answer, and null counts as 0.
        pageInfo.size = data == null ? 0 : data.size();
    }

    public void markError(Throwable error) {
        requestEndTime = SystemClock.elapsedRealtime();
        this.error = error;
    }

    /** Kotlin default-argument form of markSuccess. */
    public static void markSuccess(TrackMark mark, List<?> data, Object extra, int mask, Object marker) {
        mark.markSuccess(data);
    }

    public void reportSuccess(TabScene scene) {
        report(scene, true);
    }

    public void reportFailure(TabScene scene) {
        report(scene, false);
    }

    private void report(TabScene scene, boolean success) {
        EventParams params = eventParams.getValue();
        // String.valueOf writes "null" for a null scene, not an empty value.
        params.put("tab_scene", String.valueOf(scene));
        params.put("success", success ? 1 : 0);
        params.put("size", pageInfo == null ? 0 : pageInfo.size);
        // Duration is sent only when the start was marked and the end is not before it; a report
        // before markSuccess or markError leaves it out.
        if (requestStartTime > 0L && requestEndTime >= requestStartTime) {
            params.put("duration", requestEndTime - requestStartTime);
        }
        EventReporter.report("mall_page_request", params);
    }
}
