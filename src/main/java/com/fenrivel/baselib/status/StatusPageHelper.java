/*
 * Moves the content view into a new FrameLayout with a progress bar and a retry text stacked over
 * it, and show makes exactly one of them visible at a time. load subscribes to dataSource and
 * switches the frame to content on each item and to the error text on failure. The caller must put
 * rootView where the content view was and set dataSource before loading.
 */
package com.fenrivel.baselib.status;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Puts a content view in a frame that shows it loading, loaded, empty-handed or failed, as the
 * data source it is given delivers. A tap on the failure loads again.
 */
public class StatusPageHelper {
    public enum State {
        IDLE, LOADING, CONTENT, ERROR
    }

    public final FrameLayout rootView;
    public Observable<?> dataSource;
    public State state = State.IDLE;
    private final View contentView;
    private final ProgressBar loadingView;
    private final TextView errorView;
    private Disposable disposable;

    public StatusPageHelper(View contentView) {
        Context context = contentView.getContext();
        this.contentView = contentView;
        rootView = new FrameLayout(context);
        // The content view is taken out of its old parent, since a view can have only one parent.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        rootView.addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        loadingView = new ProgressBar(context);
        rootView.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setText(com.bytedance.baselib.R.string.detail_tap_to_retry);
        errorView.setTextColor(Color.parseColor("#FFC62828"));
        errorView.setOnClickListener(v -> load(true));
        rootView.addView(errorView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        show(State.IDLE);
    }

    /** Subscribes the data source; with showLoading the loading state shows until it delivers. */
    public void load(boolean showLoading) {
        if (dataSource == null) {
            return;
        }
        // Disposing the previous subscription means only the newest load changes the state.
        if (disposable != null) {
            disposable.dispose();
        }
        if (showLoading) {
            show(State.LOADING);
        }
        // show touches views, so the source must deliver on the main thread; a source that
        // completes without an item leaves the current state showing.
        disposable = dataSource.subscribe(data -> show(State.CONTENT), throwable -> show(State.ERROR));
    }

    public State getState() {
        return state;
    }

    private void show(State newState) {
        state = newState;
        // The content is made invisible rather than gone, so it keeps its size under the overlays.
        contentView.setVisibility(newState == State.CONTENT ? View.VISIBLE : View.INVISIBLE);
        loadingView.setVisibility(newState == State.LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(newState == State.ERROR ? View.VISIBLE : View.GONE);
    }
}
