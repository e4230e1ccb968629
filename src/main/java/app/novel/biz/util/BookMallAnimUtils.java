/*
 * Static helpers for the search page's rows, holding no state. Each method forwards to one library
 * or app call: Kotlin's lazy, the listener's word click, TextViewCompat, a new list, or the flavor
 * config.
 */
package app.novel.biz.util;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.fenrivel.novel.config.IDistributionFlavorConfig;

import java.util.ArrayList;
import java.util.List;

import core.app.feature.network.RpcApis;
import h.g0.b.d0.l.HotTrendListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Helpers of the search page's rows: lazy views, word clicks, text styles, highlight ranges. */
public final class BookMallAnimUtils {
    /**
     * Private, so the class only serves as a holder of static methods.
     */
    private BookMallAnimUtils() {
    }

    /**
     * Delegates to LazyKt.lazy, whose default mode is synchronized, so the initializer runs at
     * most once, on the first read of the value.
     */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * Same as lazy; both names lead to the one LazyKt call.
     */
    public static <T> Lazy<T> createLazy(Function0<? extends T> initializer) {
        return lazy(initializer);
    }

    /** The search routes of the book API. */
    public static RpcApis.SearchApi getSearchApi() {
        return RpcApis.bookApi();
    }

    /**
     * Tells the listener of a word picked (see HotTrendListener for the types). The trailing mask
     * and marker are the Kotlin defaults of the call; defaulted arguments arrive as null.
     */
    public static void reportSearchEvent(HotTrendListener listener, int type, int position, String word,
            String sourceId, String extraInfo, String url, String attachedInfo, String searchId, Integer rank,
            int mask, Object marker) {
        // A null listener drops the event. The mask and marker never reach the listener.
        if (listener != null) {
            listener.onWordClick(type, position, word, sourceId, extraInfo, url, attachedInfo, searchId, rank);
        }
    }

    public static void dispatchSearchAction(HotTrendListener listener, int type, int position, String word,
            String sourceId, String extraInfo, String url, String attachedInfo, String searchId, Integer rank,
            int mask, Object marker) {
        // Only forwards to reportSearchEvent, so both paths share its null check.
        reportSearchEvent(listener, type, position, word, sourceId, extraInfo, url, attachedInfo, searchId, rank, mask,
                marker);
    }

    /** Gives the text view the style's text appearance. */
    public static void setTextAppearance(TextView view, int style, int unused, int mask) {
        // Only the style reaches TextViewCompat; the other two arguments play no part.
        TextViewCompat.setTextAppearance(view, style);
    }

    /** One highlight range, [start, length], as the rows' highlight lists hold them. */
    public static List<List<Long>> toRangeList(List<Long> range) {
        // Builds a fresh mutable list on every call. It holds the caller's range list itself, so
        // later changes to range show through.
        List<List<Long>> ranges = new ArrayList<>();
        ranges.add(range);
        return ranges;
    }

    /** Whether the result cards use the expandable (switch) style. */
    public static boolean isSwitchStyle(IDistributionFlavorConfig config) {
        // Passes false to the config's check. A null config throws NullPointerException here.
        return config.isSearchResultSupportExpand(false);
    }
}
