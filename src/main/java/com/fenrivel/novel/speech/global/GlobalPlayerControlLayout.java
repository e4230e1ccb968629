/*
 * Keeps a floating mini-player built around one GlobalPlayerView and attaches it to an activity's
 * content frame when shown. show() moves the layout under the given activity's content if needed,
 * at wrap-content size in the bottom-start corner. hide() only sets GONE and keeps it attached, so
 * the next show on the same activity just makes it visible. isShowing follows the last show or
 * hide call.
 */
package com.fenrivel.novel.speech.global;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class GlobalPlayerControlLayout extends FrameLayout {
    public boolean isShowing;
    public GlobalPlayerView playerView;
    public PlayerControlListener listener;

    public GlobalPlayerControlLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlobalPlayerControlLayout(Context context) {
        this(context, null, 0);
    }

    public GlobalPlayerControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Built in code, so every constructor yields a layout that already holds its player view.
        playerView = new GlobalPlayerView(context);
        addView(playerView);
    }

    public final GlobalPlayerView getGlobalPlayerView() {
        return playerView;
    }

    public final boolean isShowing() {
        return isShowing;
    }

    /** Moves the bar to the bottom left of the activity's content and shows it. */
    public final void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A view can have only one parent, so it must be detached from an earlier activity's
        // content before addView or Android throws IllegalStateException.
        if (getParent() != content) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            content.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
        setVisibility(VISIBLE);
        isShowing = true;
    }

    public final void hide() {
        setVisibility(GONE);
        isShowing = false;
    }

    public static final class PlayerControlListener {

    }
}
