/*
 * Puts a content view, a centred spinner and an error panel in one frame, and shows exactly one of
 * them according to an integer state. The constructor lifts the content out of its current parent
 * and builds the other two views in code. It ends in the content state. Every public state method,
 * however named, funnels into showStatus, which is the only place visibility changes and the only
 * writer of state apart from direct field access.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import e.books.reading.apps.R;

/**
 * Wraps a content view with a loading view and an error view and shows one of the three.
 * States: 1 loading, 2 content, 3 error, 4 empty (the error view without the retry line).
 * A tap on the error view calls the error listener.
 */
public class CommonLayout extends ICommonLayout {

    public static final int STATE_LOADING = 1;
    public static final int STATE_CONTENT = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_EMPTY = 4;

    public interface OnErrorClickListener {
        void onClick();
    }

    public final View contentView;
    public final View loadingView;
    public final LinearLayout errorView;
    /**
     * The field is public, so assigning it directly records a state without changing any
     * visibility; only showStatus keeps the two in step.
     */
    public int state = STATE_CONTENT;
    /** When set, the layout and its parent let children draw outside their bounds. */
    public boolean ignoreClip;
    private final TextView retryView;

    public CommonLayout(Context context, View content, final OnErrorClickListener listener) {
        super(context);
        this.contentView = content;
        // A null content is tolerated here: the layout then holds only the spinner and the error
        // panel, and showStatus skips the content.
        if (content != null) {
            // The content's layout params are read before removeView, which detaches the content,
            // and are then given to this layout. That lets it stand where the content stood with
            // the same size rules, while the content itself fills this frame.
            ViewGroup.LayoutParams params = content.getLayoutParams();
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            setLayoutParams(params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        ProgressBar progressBar = new ProgressBar(context);
        LayoutParams loadingParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.loadingView = progressBar;
        // Children are added in the order content, spinner, error panel, so in a frame the panel
        // draws above the spinner and the spinner above the content.
        addView(progressBar, loadingParams);

        errorView = new LinearLayout(context);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        ImageView emptyImage = new ImageView(context);
        emptyImage.setId(R.id.iv_empty);
        emptyImage.setImageResource(R.drawable.common_layout_empty);
        errorView.addView(emptyImage);
        TextView tips = new TextView(context);
        tips.setId(R.id.tv_empty_tips);
        tips.setText(R.string.common_layout_error_tips);
        tips.setTextColor(Color.DKGRAY);
        errorView.addView(tips);
        TextView onlyNow = new TextView(context);
        onlyNow.setId(R.id.tv_only_now);
        onlyNow.setText(R.string.common_layout_retry);
        onlyNow.setTextColor(Color.DKGRAY);
        errorView.addView(onlyNow);
        retryView = onlyNow;
        // The whole panel is the click target, not only the retry line; a null listener makes taps
        // do nothing.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Without this call, the spinner and the panel would both be visible on top of the content
        // right after construction.
        showStatus(STATE_CONTENT);
    }

    /** Wraps the content view, which leaves its parent; the caller adds the returned layout. */
    public static CommonLayout createInstance(View content, OnErrorClickListener listener) {
        // The content must be non-null here because its context is taken from it, unlike the
        // constructor, which accepts null.
        return new CommonLayout(content.getContext(), content, listener);
    }

    public static CommonLayout create(View content, OnErrorClickListener listener) {
        return createInstance(content, listener);
    }

    public static CommonLayout wrap(View content, OnErrorClickListener listener) {
        return createInstance(content, listener);
    }

    /** The state views are made with the layout; this only applies ignoreClip. */
    @Override
    public void initLayout() {
        // This has effect only when ignoreClip is set before the call; flipping ignoreClip later
        // does not undo clipping that is already off.
        if (ignoreClip) {
            setClipChildren(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attachment is the first point at which a parent exists, so the parent's clipping can be
        // turned off only here, and only for the direct parent.
        if (ignoreClip) {
            setClipChildren(false);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).setClipChildren(false);
            }
        }
    }

    public void showStatus(int state) {
        this.state = state;
        if (contentView != null) {
            contentView.setVisibility(state == STATE_CONTENT ? VISIBLE : GONE);
        }
        loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        // An unknown value, such as 5, hides the content, the spinner and the panel alike, but is
        // still stored and returned by getState.
        errorView.setVisibility(state == STATE_ERROR || state == STATE_EMPTY ? VISIBLE : GONE);
        // The retry line is visible in every state except empty, so the error and empty states
        // share one panel that differs only in this line.
        retryView.setVisibility(state == STATE_EMPTY ? GONE : VISIBLE);
    }

    public void setState(int state) {
        showStatus(state);
    }

    public void setStatus(int state) {
        showStatus(state);
    }

    public void showState(int state) {
        showStatus(state);
    }

    public int getState() {
        return state;
    }

    public void switchState(int state) {
        showStatus(state);
    }

    @Override
    public void showContent() {
        showStatus(STATE_CONTENT);
    }

    @Override
    public void showLoading() {
        showStatus(STATE_LOADING);
    }

    @Override
    public void showError() {
        showStatus(STATE_ERROR);
    }

    @Override
    public void showEmpty() {
        showStatus(STATE_EMPTY);
    }

    public void setBgColorId(int colorRes) {
        // Takes a colour resource id, not a colour value, and resolves it through the view's
        // context before applying it.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
