/*
 * Static reporting helpers for the age gate popup. reportClick builds one click event from its
 * arguments, honouring a defaults bit mask, and sends it through EventReporter. Two singleton
 * RxJava consumers handle a timer's outcome: the next handler sends the one-second show event, and
 * the error handler only logs. popupStartTime is a mutable static captured when the class loads.
 */
package common.app.feature.agegate.track;

import android.os.Process;

import com.fenrivel.novel.rpc.model.AgeRange;

import io.reactivex.functions.Consumer;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import lib.novel.base.util.AppLogger;

/** Reports of the cold-start age gate popup: its clicks, and the time from the cold start to its show. */
public final class PopupTracker {
    public static final String PAGE_AGE = "agegate";

    /** The elapsed-realtime moment this process started: the show event's duration counts from it. */
    public static long popupStartTime = Process.getStartElapsedRealtime();

    private PopupTracker() {
    }

    /**
     * Reports one click of the popup. Bits of defaults mark arguments left to their default: bit 2
     * the popup's origin (first launch), bit 8 the gender, bit 16 the type.
     */
    public static void reportClick(String popupType, String clickedContent, String popupFrom, AgeRange ageRange,
                                   String gender, String type, int defaults) {
        EventParams params = new EventParams();
        params.put("popup_type", popupType);
        params.put("clicked_content", clickedContent);
        // Mask value 4 or a null origin both give first_launch; defaults 4 with popupFrom
        // "settings" still reports first_launch.
        params.put("popup_from", (defaults & 4) != 0 || popupFrom == null ? "first_launch" : popupFrom);
        // A null age range reports AgeRange.Unknown's value, so age_range is always present in the
        // event.
        params.put("age_range", ageRange != null ? ageRange.getValue() : AgeRange.Unknown.getValue());
        // Gender and type are left out entirely, not sent empty, when they are defaulted or null;
        // defaults 24 drops both.
        if ((defaults & 8) == 0 && gender != null) {
            params.put("gender", gender);
        }
        if ((defaults & 16) == 0 && type != null) {
            params.put("type", type);
        }
        EventReporter.report("cold_start_popup_click", params);
    }

    /** A second after the show: the popup stayed on screen. */
    public static final class PopupShowOnNext implements Consumer<Long> {
        /**
         * A shared instance with no state; the tick value itself is ignored.
         */
        public static final PopupShowOnNext INSTANCE = new PopupShowOnNext();

        @Override
        public void accept(Long tick) {
            EventParams params = new EventParams();
            params.put("popup_type", PAGE_AGE);
            EventReporter.report("cold_start_popup_show_1s", params);
        }
    }

    /**
     * A timer error means no show event is sent; the failure is only logged as a warning.
     */
    public static final class PopupShowOnError implements Consumer<Throwable> {
        public static final PopupShowOnError INSTANCE = new PopupShowOnError();

        @Override
        public void accept(Throwable error) {
            AppLogger.warn("PopupTracker", "popup show timer failed: %s", error);
        }
    }
}
