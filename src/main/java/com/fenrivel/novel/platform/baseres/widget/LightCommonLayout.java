/*
 * Stacks content, a progress spinner and an error text in one FrameLayout and lets setStatus make
 * exactly one of them visible, telling listeners only when the status really changes. showEmpty
 * borrows the error view for an empty message with retry off, and the emptyShown flag lets the
 * next setStatus restore the retry text and click. create, wrap and bindContent bring a view in as
 * content.
 */
package com.fenrivel.novel.platform.baseres.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import e.books.reading.apps.R;
import kotlin.jvm.functions.Function0;

/**
 * Holds a page's content together with its loading and error views and shows one of them by
 * status: 1 loading, 2 content, 3 error. A tap on the error view calls the retry action.
 */
public class LightCommonLayout extends FrameLayout {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_CONTENT = 2;
    public static final int STATUS_ERROR = 3;

    /** Told of each status change, with the new status and the one before it. */
    public interface OnStatusChangeListener {
        void onStatusChanged(int newStatus, int oldStatus);
    }

    public int status;
    public final List<OnStatusChangeListener> statusListeners = new ArrayList<>();
    public View contentView;
    public final View loadingView;
    public final TextView errorView;
    public Function0<?> retryAction;
    public boolean allowRemoveOtherViewWhenShowContent;

    public LightCommonLayout(Context context) {
        super(context);
        ProgressBar progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView = progress;
        errorView = new TextView(context);
        errorView.setId(R.id.mall_error_view);
        errorView.setText(R.string.mall_load_error_retry);
        errorView.setGravity(Gravity.CENTER);
        // The action is read at tap time, so create or setErrorClickListener can set it later;
        // showEmpty turns enableErrorClick off and the next setStatus turns it back on.
        errorView.setOnClickListener(view -> {
            Function0<?> action = retryAction;
            if (action != null && enableErrorClick) {
                action.invoke();
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    /** Inflated from a layout: its id is kept (the other attributes are the code's defaults). */
    public LightCommonLayout(Context context, android.util.AttributeSet attrs) {
        this(context);
        if (attrs != null) {
            // Only android:id is read from the attributes; the array is recycled before the id is
            // used, and NO_ID leaves the view's id as it was.
            android.content.res.TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.id});
            int id = array.getResourceId(0, NO_ID);
            array.recycle();
            if (id != NO_ID) {
                setId(id);
            }
        }
    }

    /** Wraps the content view: it is moved into a new layout that takes its place. */
    public static LightCommonLayout create(View content, Function0<?> retryAction) {
        LightCommonLayout layout = new LightCommonLayout(content.getContext());
        layout.retryAction = retryAction;
        ViewParent parent = content.getParent();
        // A view can have only one parent, so it is detached first; addView would throw otherwise.
        // The new layout is not put into the old parent here; the caller places the returned
        // layout.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(content);
        }
        layout.addContentView(content);
        return layout;
    }

    /** create under the name the search page calls. */
    public static LightCommonLayout wrap(View content, Function0<?> retryAction) {
        return create(content, retryAction);
    }

    /** Whether a click on the error view retries. */
    public boolean enableErrorClick = true;

    /** Whether the error view currently holds the empty message set by showEmpty. */
    private boolean emptyShown;

    public void setErrorText(String text) {
        errorView.setText(text);
    }

    public void showStatus(int newStatus) {
        setStatus(newStatus);
    }

    public void addContentView(View content) {
        contentView = content;
        // Index 0 puts the content under the spinner and error view added in the constructor, so
        // they draw over it.
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAllowRemoveOtherViewWhenShowContent(boolean allow) {
        this.allowRemoveOtherViewWhenShowContent = allow;
    }

    public void setErrorClickListener(Function0<?> retryAction) {
        this.retryAction = retryAction;
    }

    public void setStatus(int newStatus) {
        // Undoes showEmpty before any new status shows. showEmpty clears emptyShown before its own
        // setStatus call so this block does not undo it at once.
        if (emptyShown) {
            emptyShown = false;
            errorView.setText(R.string.mall_load_error_retry);
            enableErrorClick = true;
        }
        int oldStatus = status;
        status = newStatus;
        if (contentView != null) {
            // Content becomes INVISIBLE rather than GONE, so it keeps its size while the spinner
            // or error shows; the other two use GONE.
            contentView.setVisibility(newStatus == STATUS_CONTENT ? VISIBLE : INVISIBLE);
        }
        loadingView.setVisibility(newStatus == STATUS_LOADING ? VISIBLE : GONE);
        errorView.setVisibility(newStatus == STATUS_ERROR ? VISIBLE : GONE);
        // status starts at 0, so the first setStatus(1) reports (1, 0); calling setStatus(1) again
        // reapplies visibility without telling anyone.
        if (newStatus != oldStatus) {
            // Iterating over a copy lets a listener add or remove listeners during the callback
            // without a ConcurrentModificationException.
            for (OnStatusChangeListener listener : new ArrayList<>(statusListeners)) {
                listener.onStatusChanged(newStatus, oldStatus);
            }
        }
    }

    /** The view the layout shows as its content; moved inside it when reparent, else only tracked. */
    public void bindContent(View content, boolean reparent) {
        // With reparent false the view stays where it is and only becomes the view whose
        // visibility setStatus toggles; it need not be a child of this layout.
        if (reparent) {
            ViewParent parent = content.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(content);
            }
            addContentView(content);
        } else {
            contentView = content;
        }
    }

    public void showLoading() {
        setStatus(STATUS_LOADING);
    }

    public void showContent() {
        setStatus(STATUS_CONTENT);
    }

    /** Nothing to show: the error line says so, and a tap on it does not retry. */
    public void showEmpty() {
        // Order matters: emptyShown is false during setStatus so the empty text and disabled click
        // survive it, then true so the next setStatus restores them.
        emptyShown = false;
        errorView.setText(R.string.light_common_layout_empty);
        enableErrorClick = false;
        setStatus(STATUS_ERROR);
        emptyShown = true;
    }
}
