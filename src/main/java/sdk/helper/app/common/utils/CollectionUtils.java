/*
 * Gathers unrelated static helpers of the book end page. The only state they share is one cached
 * UserApiService. The report helpers accept any object and look up a PageRecorder only when that
 * object is a Context, so other callers get an empty map or null.
 */
package sdk.helper.app.common.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.fenrivel.baselib.report.PageRecorder;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lib.core.network.ServiceFactory;
import sdk.novel.common.report.EventRecorder;
import sdk.novel.feature.user.push.UserApiService;

/** Helpers of the book end page. */
public final class CollectionUtils {
    private static UserApiService userApiService;

    private CollectionUtils() {
    }

    /** Rows dim a little while pressed. */
    public static void setupTouchFeedback(View view) {
        view.setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN dims; every other action, MOVE included, restores full alpha.
            // Returning false leaves the event to the view's own handling, so clicks still work.
            v.setAlpha(event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN ? 0.6f : 1.0f);
            return false;
        });
    }

    /** The report fields the page of the context was opened with; empty when none. */
    public static Map<String, Serializable> getExtra(Object context) {
        // A non-Context object, or a context without a recorder, gives a new empty map rather than
        // null.
        PageRecorder recorder = context instanceof Context ? PageRecorder.from((Context) context) : null;
        // The recorder's own map is returned, so changes to it reach the recorder.
        return recorder != null ? recorder.extraInfo : new HashMap<>();
    }

    public static EventRecorder getPageRecorder(Object context) {
        PageRecorder recorder = context instanceof Context ? PageRecorder.from((Context) context) : null;
        // Unlike getExtra, this gives null when no recorder is found. The EventRecorder wraps the
        // same extraInfo map.
        return recorder != null ? new EventRecorder(recorder.extraInfo) : null;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Created once on first use; synchronized so that two threads cannot each create one.
     */
    public static synchronized UserApiService getUserApiService() {
        if (userApiService == null) {
            userApiService = ServiceFactory.create(UserApiService.class);
        }
        return userApiService;
    }

    /** "0" is a finished book. */
    public static boolean isBookFinished(Object creationStatus) {
        // Compares with equals, so only the String "0" counts; an Integer 0 or null gives false.
        return "0".equals(creationStatus);
    }

    /** The day of the last update, from its time in seconds. */
    public static String formatUpdateTime(long seconds) {
        // Seconds are turned into milliseconds for Date. The day is taken in the device's default
        // time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000L));
    }

    public static boolean isEmpty(Collection<?> collection) {
        // null counts as empty.
        return collection == null || collection.isEmpty();
    }
}
