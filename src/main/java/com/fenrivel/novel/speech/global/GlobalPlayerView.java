/*
 * Inflates the mini-player layout into itself: cover, progress ring, toggle and skip buttons,
 * background and loading spinner. It forwards clicks on cover, toggle and skip to a single
 * PlayerClickListener. Callers drive the display. setCurrentState swaps the toggle between pause
 * icon, play icon and spinner. setProgress feeds the ring. setTheme recolours tints, progress
 * colours, background and the spinner drawable by theme number. Every child lookup is
 * null-checked, so a layout missing a view just skips that part.
 */
package com.fenrivel.novel.speech.global;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.app.core.ui.account.AccountManager;
import com.app.core.ui.skin.SkinHelper;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.CircleProgressView;
import com.fenrivel.novel.R;

public final class GlobalPlayerView extends FrameLayout implements View.OnClickListener {
    public SimpleDraweeView coverView;
    public CircleProgressView progressView;
    public ImageView toggleButton;
    public ImageView skipButton;
    public View backgroundView;
    public ImageView loadingView;

    public PlayerClickListener clickListener;

    public GlobalPlayerView(Context context) {
        this(context, null, 0);
    }

    public GlobalPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlobalPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated children become children of this FrameLayout and
        // the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.global_player_control_layout, this, true);
        coverView = findViewById(R.id.cover);
        progressView = findViewById(R.id.progress_view);
        toggleButton = findViewById(R.id.toggle_btn);
        skipButton = findViewById(R.id.skip_btn);
        backgroundView = findViewById(R.id.background);
        loadingView = findViewById(R.id.play_loading);

        // Only cover, toggle and skip get this listener; the progress ring and background do not
        // route clicks through onClick.
        if (coverView != null) {
            coverView.setOnClickListener(this);
        }
        if (toggleButton != null) {
            toggleButton.setOnClickListener(this);
        }
        if (skipButton != null) {
            skipButton.setOnClickListener(this);
        }
    }

    /**
     * Restores the toggle after a loading state: sets the icon, tints it, shows it and hides the
     * spinner. If the drawable cannot be loaded nothing changes, so a visible spinner stays.
     */
    private void setToggleImageRes(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            if (toggleButton != null) {
                toggleButton.setImageDrawable(drawable);
            }
            if (toggleButton != null) {
                SkinHelper skinHelper = SkinHelper.INSTANCE;
                SkinHelper tintHelper = SkinHelper.INSTANCE;
                // Alpha comes from the reader config's theme, not from the last setTheme argument.
                // Example: config theme 5 gives 1.0, any other gives 0.4, so a state change
                // re-tints the toggle from global config.
                float alpha = (AccountManager.getReaderConfig().getTheme() == 5 ? 1.0f : 0.4f);
                skinHelper.setTint(toggleButton, tintHelper.getTint(alpha));
            }
            if (toggleButton != null) {
                toggleButton.setVisibility(View.VISIBLE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // With no listener set, clicks are swallowed without effect; ids other than the three
        // cases are ignored.
        switch (view.getId()) {
            case R.id.toggle_btn:
                if (clickListener != null) {
                    clickListener.onToggleClick();
                }
                break;
            case R.id.skip_btn:
                if (clickListener != null) {
                    clickListener.onSkipClick();
                }
                break;
            case R.id.cover:
                if (clickListener != null) {
                    clickListener.onCoverClick();
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener; only one receives clicks at a time.
     */
    public final void setClickHandler(PlayerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 101 shows the pause icon, 103 the play icon, and 102 hides the toggle in favour of the
     * spinner; any other mode leaves the view unchanged.
     */
    public final void setCurrentState(int mode) {
        switch (mode) {
            case 101:
                setToggleImageRes(R.drawable.globle_player_pause);
                break;
            case 102:
                if (toggleButton != null) {
                    toggleButton.setVisibility(View.GONE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case 103:
                setToggleImageRes(R.drawable.global_player_play);
                break;
        }
    }

    public final void setProgress(float progress) {
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }

    /**
     * Theme 5 gives both buttons the default tint and one progress colour. Every other theme uses
     * a 0.4-alpha tint and another colour. The toggle tint set here is overwritten by the next
     * setCurrentState call to 101 or 103.
     */
    public final void setTheme(int theme) {
        if (theme == 5) {
            if (toggleButton != null) {
                SkinHelper skinHelper = SkinHelper.INSTANCE;
                skinHelper.setTint(toggleButton, skinHelper.getDefaultTint());
            }
            if (skipButton != null) {
                SkinHelper skinHelper = SkinHelper.INSTANCE;
                skinHelper.setTint(skipButton, skinHelper.getDefaultTint());
            }
            if (progressView != null) {
                progressView.setProgressColor(ContextCompat.getColor(getContext(), R.color.white_1a_FFFFFF));
            }
        } else {
            if (toggleButton != null) {
                SkinHelper skinHelper = SkinHelper.INSTANCE;
                skinHelper.setTint(toggleButton, skinHelper.getTint(0.4f));
            }
            if (skipButton != null) {
                SkinHelper skinHelper = SkinHelper.INSTANCE;
                skinHelper.setTint(skipButton, skinHelper.getTint(0.4f));
            }
            if (progressView != null) {
                progressView.setProgressColor(ContextCompat.getColor(getContext(), R.color.theme_button_text_color));
            }
        }

        if (progressView != null) {
            int stringId;
            Context context = getContext();
            SkinHelper skinHelper = SkinHelper.INSTANCE;
            // Here and in the two switches below, unlisted theme numbers fall to the same branch
            // as theme 1.
            switch (theme) {
                case 1:
                default:
                    stringId = 2131034279;
                    break;
                case 2:
                    stringId = 2131034278;
                    break;
                case 3:
                    stringId = 2131034275;
                    break;
                case 4:
                    stringId = 2131034276;
                    break;
                case 5:
                    stringId = 2131034273;
                    break;
            }
            // The chosen id is used as a colour resource for the ring's unfilled track.
            progressView.setBackgroundProgressColor(ContextCompat.getColor(context, stringId));
        }

        if (backgroundView != null) {
            int resourceId;
            SkinHelper skinHelper = SkinHelper.INSTANCE;
            switch (theme) {
                case 1:
                default:
                    resourceId = 2131165318;
                    break;
                case 2:
                    resourceId = 2131165319;
                    break;
                case 3:
                    resourceId = 2131165317;
                    break;
                case 4:
                    resourceId = 2131165316;
                    break;
                case 5:
                    resourceId = 2131165315;
                    break;
            }
            backgroundView.setBackgroundResource(resourceId);
        }

        Resources resources = getResources();
        SkinHelper skinHelper = SkinHelper.INSTANCE;
        int stringId;
        switch (theme) {
            case 2:
                stringId = 2131165777;
                break;
            case 3:
                stringId = 2131165775;
                break;
            case 4:
                stringId = 2131165774;
                break;
            case 5:
                stringId = 2131165773;
                break;
            case 1:
            default:
                stringId = 2131165776;
                break;
        }
        Drawable drawable = ResourcesCompat.getDrawable(resources, stringId, null);
        // Wraps the chosen drawable so it spins continuously with a 1000 ms period. A new one is
        // built on each call even when loadingView is missing.
        AutoRotateDrawable loadingDrawable = new AutoRotateDrawable(drawable, 1000);
        if (loadingView != null) {
            loadingView.setImageDrawable(loadingDrawable);
        }
    }

    /**
     * One callback per clickable child, dispatched from onClick by view id.
     */
    public interface PlayerClickListener {
        void onCoverClick();

        void onToggleClick();

        void onSkipClick();
    }
}
