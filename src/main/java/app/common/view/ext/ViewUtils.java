/*
 * Static helpers the search page calls for dp sizes, list sorting, task posting, click listeners,
 * the soft keyboard, report fields and tagged text. The report helpers find the PageRecorder of
 * the fragment that holds a view, or else of its activity. They copy its fields into EventParams,
 * ReportArgs, ReportParams or a new Recorder. parseTaggedText turns simple <name>…</name> markup
 * into spans with one regular expression and a stack of open tags.
 */
package app.common.view.ext;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.report.PageRecorder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.novel.base.report.Recorder;
import app.novel.base.report.ReportArgs;
import app.novel.base.text.TagSpanFactory;
import h.g0.a.v.TaskScheduler;
import kotlin.jvm.functions.Function0;
import lib.novel.base.event.EventParams;
import shared.core.base.report.ReportParams;

/** View, click, keyboard and report helpers of the search page. */
public final class ViewUtils {
    /**
     * Matches only tags whose names are ASCII letters. Group 1 is "/" for a closing tag and empty
     * otherwise; group 2 is the name. Tags with digits, spaces or attributes stay as plain text.
     */
    private static final Pattern TAG = Pattern.compile("<(/?)([a-zA-Z]+)>");

    private ViewUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // A null context falls back to the application context; adding 0.5 rounds to nearest, so 1
        // dp at density 1.5 gives 2 px.
        Context app = context != null ? context : com.fenrivel.baselib.base.BaseApplication.getContext();
        return (int) (dp * app.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        // Lists of zero or one element are never passed to Collections.sort, so a short list that
        // cannot be modified is left untouched.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    /** Runs the task by name on the scheduler. */
    public static void runTask(TaskScheduler scheduler, String name, Function0<?> task) {
        // The Kotlin function runs through a method reference, so its return value is dropped.
        scheduler.post(name, task::invoke);
    }

    /**
     * Sets the click listener. The trailing arguments are the Kotlin defaults of the original
     * helper (debounce interval, press alpha, ...); clicks are handed on as they come.
     */
    public static void setClickListener(View view, View.OnClickListener listener, int interval, float alpha,
            int type, Object a, Object b, int mask) {
        // A null view is ignored; the four variants below all delegate here with their arguments
        // unchanged.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void setClickListener$default(View view, View.OnClickListener listener, int interval, float alpha,
            int type, Object a, Object b, int mask) {
        setClickListener(view, listener, interval, alpha, type, a, b, mask);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener, int interval, float alpha,
            int type, Object a, Object b, int mask) {
        setClickListener(view, listener, interval, alpha, type, a, b, mask);
    }

    public static void setDebouncedClickListener(View view, View.OnClickListener listener, int interval, float alpha,
            int type, Object a, Object b, int mask) {
        setClickListener(view, listener, interval, alpha, type, a, b, mask);
    }

    /** The click listener of a row that fades while pressed. */
    public static void setClickListenerWithAnim(View view, View.OnClickListener listener, int interval, float alpha,
            int type, Object a, Object b, int mask) {
        setClickListener(view, listener, interval, alpha, type, a, b, mask);
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first so the keyboard opens for this view; if there is no input
        // method service, nothing is shown.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With no focused view, the decor view's token is used; it belongs to the same window, so
        // hiding still works.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** The report fields of the page the activity shows: those it was opened with. */
    public static PageRecorder getPageRecorder(Activity activity) {
        return PageRecorder.from(activity);
    }

    /** The same fields as report parameters, or null when the page was opened without any. */
    public static ReportParams getReportParams(Activity activity) {
        // Returns null rather than empty params when the activity has no recorder.
        PageRecorder recorder = PageRecorder.from(activity);
        if (recorder == null) {
            return null;
        }
        ReportParams params = new ReportParams();
        // The entries are copied into the new map, so later changes to either map leave the other
        // alone.
        params.params.putAll(recorder.params);
        return params;
    }

    /** The report fields of the page (fragment) that shows the view, or of its activity. */
    public static PageRecorder findRecorder(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        // A view's context may be a wrapper, such as a themed one, so this unwraps base contexts
        // until an Activity is reached; the walk ends at a context that is neither.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof FragmentActivity) {
            // Only the activity's direct fragments are checked, in the manager's order. The first
            // AbsFragment whose root is the view or one of its ancestors supplies the recorder.
            for (Fragment fragment : ((FragmentActivity) context).getSupportFragmentManager().getFragments()) {
                View root = fragment.getView();
                if (fragment instanceof AbsFragment && root != null && contains(root, view)) {
                    return ((AbsFragment) fragment).getFragmentPageRecorder();
                }
            }
        }
        // A view outside every such fragment falls back to the activity's recorder; a non-activity
        // context yields null.
        return context instanceof Activity ? PageRecorder.from(context) : null;
    }

    private static boolean contains(View root, View view) {
        // Climbs the parent chain from the view itself and stops at the first parent that is not a
        // View, such as the view root.
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            if (current == root) {
                return true;
            }
        }
        return false;
    }

    /** The report fields of the page that shows the view, as event fields. */
    public static EventParams getEventParams(View view) {
        PageRecorder recorder = findRecorder(view);
        // Null when no recorder is found, unlike toEventParams, which returns empty fields for a
        // null recorder.
        return recorder == null ? null : new EventParams(recorder.getAll());
    }

    public static EventParams toEventParams(PageRecorder recorder) {
        return recorder == null ? new EventParams() : new EventParams(recorder.getAll());
    }

    /** The event fields of the recorder but the given keys, which only the page itself reads. */
    public static EventParams toEventParams(PageRecorder recorder, String... exceptKeys) {
        EventParams eventParams = toEventParams(recorder);
        for (String key : exceptKeys) {
            eventParams.remove(key);
        }
        return eventParams;
    }

    public static ReportArgs toReportArgs(EventParams eventParams) {
        ReportArgs args = new ReportArgs();
        if (eventParams != null) {
            args.putAll(eventParams);
        }
        return args;
    }

    public static Recorder copyPageRecorder(PageRecorder recorder) {
        // Copies extraInfo and params entry by entry into a fresh Recorder; a null recorder gives
        // an empty one.
        Recorder copy = new Recorder();
        if (recorder != null) {
            copy.extraInfo.putAll(recorder.extraInfo);
            copy.params.putAll(recorder.params);
        }
        return copy;
    }

    /**
     * Text with simple tags (<mark>word</mark>): each tag, after renaming by replaceTags, is turned
     * into the span the factory makes for its name; unknown tags only lose their marks.
     */
    public static Spanned parseTaggedText(String text, Map<String, String> replaceTags, TagSpanFactory factory) {
        // Null text is treated as empty, so the result is never null.
        String source = text == null ? "" : text;
        if (replaceTags != null) {
            // Replacements run in the map's iteration order on the raw text before parsing, so an
            // entry can rename a tag or rewrite plain text. Each later entry sees the output of
            // the earlier ones.
            for (Map.Entry<String, String> entry : replaceTags.entrySet()) {
                source = source.replace(entry.getKey(), entry.getValue());
            }
        }
        // Example: "a<mark>bc</mark>d" appends "a" and opens mark at 1. It then appends "bc", and
        // the close sets a span over 1..3, so the output is "abcd" with "bc" spanned.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<Object[]> open = new ArrayList<>();
        Matcher matcher = TAG.matcher(source);
        int last = 0;
        while (matcher.find()) {
            builder.append(source, last, matcher.start());
            last = matcher.end();
            String name = matcher.group(2);
            if (matcher.group(1).isEmpty()) {
                // An opening tag pushes its name and the current builder length, which is where
                // its span will start.
                open.add(new Object[]{name, builder.length()});
                continue;
            }
            // A closing tag pairs with the latest open tag of the same name; tags opened after
            // that one stay open. In "<b>a<i>b</b>", b spans "ab" and i never closes. A closing
            // tag with no match is simply dropped.
            for (int i = open.size() - 1; i >= 0; i--) {
                if (open.get(i)[0].equals(name)) {
                    int start = (Integer) open.remove(i)[1];
                    Object span = factory != null ? factory.createSpan(name) : null;
                    // No span is set when the factory is null, when it returns null for the name,
                    // or when the pair encloses no text, as in <mark></mark>.
                    if (span != null && builder.length() > start) {
                        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                }
            }
        }
        // The text after the last tag is appended; tags still open at the end add no span.
        builder.append(source, last, source.length());
        return builder;
    }

}
