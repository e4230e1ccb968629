package com.fenrivel.novel.speech.global;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Wraps a single GlobalPlayerView that is created in code and added as the only child. All
 * constructors go through the three-argument one.
 */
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

        playerView = new GlobalPlayerView(context);
        addView(playerView);
    }

    public final GlobalPlayerView getGlobalPlayerView() {
        return playerView;
    }

    /**
     * This class declares no members.
     */
    public static final class PlayerControlListener {

    }
}
