/*
 * Gathers small helpers for the comment pages: a null-safe emptiness check, an EventRecorder
 * filled from the opening page's report fields, loading an image url into a SimpleDraweeView,
 * formatting seconds as a day, and the comment API from ServiceFactory. The helpers share no
 * state, and each call works only from its arguments.
 */
package shared.util.common.helper.misc;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.report.PageRecorder;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import core.app.base.report.EventRecorder;
import lib.core.network.ServiceFactory;
import shared.app.biz.comment.list.CommentApi;

/** List, image, time, report field and API helpers of the comment pages. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The report fields the page of the context was opened with (none: an empty set). */
    public static EventRecorder getEventRecorder(Object context) {
        EventRecorder recorder = new EventRecorder();
        // Anything that is not a Context, null included, yields no PageRecorder. A null from
        // PageRecorder.from also leaves the recorder empty.
        PageRecorder opened = context instanceof Context ? PageRecorder.from((Context) context) : null;
        if (opened != null) {
            recorder.extraInfo.putAll(opened.extraInfo);
            recorder.params.putAll(opened.params);
        }
        return recorder;
    }

    /**
     * Same result as getEventRecorder, for callers that hold a Context.
     */
    public static EventRecorder getPageRecorder(Context context) {
        return getEventRecorder(context);
    }

    /** Shows the image at the url in the view; an empty url clears it. */
    public static void loadImage(SimpleDraweeView view, String url) {
        if (view != null) {
            // A null view is skipped, and a null url is treated like an empty one.
            view.setImageURI(TextUtils.isEmpty(url) ? null : url);
        }
    }

    /** The day a comment was written, from its time in seconds. */
    public static String formatTime(long seconds) {
        // A new formatter is made on each call and uses the device's default time zone. Locale.US
        // keeps the digits Western, so 86400 seconds reads 1970-01-02 in UTC.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000L));
    }

    /** The comment API of the server. */
    public static CommentApi getApi() {
        return ServiceFactory.create(CommentApi.class);
    }
}
