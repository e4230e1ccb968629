/*
 * Builds its views in code: a close text shown only for SHORT_PLAY, the reward line, a 0 to 100
 * progress bar and the progress text. attach places the pendant in the owner's container,
 * replacing the owner's previous pendant, and sets the owner's fields. updateWatchingTime then
 * moves the bar and the text as watch time grows. Two flags, enabled and shown, must both be true
 * for it to be visible, and destroy only takes it out of its parent.
 */
package app.core.biz.feature.ug.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrivel.novel.R;
import com.fenrivel.novel.feature.ug.series.polaris.SeriesPolarisViewImpl;

import app.core.biz.feature.ug.series.polaris.PendantType;
import app.core.biz.feature.ug.store.KvStore;
import app.core.biz.feature.ug.watch.WatchTimeUtil;
import kotlin.Pair;

/**
 * The pendant that floats over the series player: the coins of a watch task, and a bar and text
 * that show today's watch time against the task's goal. The short-play pendant can be closed for
 * good.
 */
public class SeriesPendantView extends LinearLayout {
    public static final String KEY_CLOSE = "key_short_play_pendant_close";

    private final PendantType pendantType;
    private final long goalMillis;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView closeView;
    private boolean pendantEnabled = true;
    private boolean shown = true;

    public SeriesPendantView(Context context, PendantType pendantType, long goalMillis, int rewardAmount) {
        super(context);
        this.pendantType = pendantType;
        this.goalMillis = goalMillis;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(R.color.series_pendant_bg);
        int padding = dp(6);
        setPadding(padding, padding, padding, padding);

        closeView = text(R.string.series_pendant_close);
        closeView.setVisibility(pendantType == PendantType.SHORT_PLAY ? VISIBLE : GONE);
        closeView.setOnClickListener(v -> {
            // Records the close in KvStore under KEY_CLOSE, then takes the pendant off screen.
            KvStore.put(KEY_CLOSE, true);
            destroy();
        });
        addView(closeView);
        TextView reward = text(0);
        reward.setText(context.getString(R.string.series_pendant_reward, rewardAmount));
        addView(reward);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 72 by 6 dp; the max of 100 makes the progress a percentage of the goal.
        addView(progressBar, new LayoutParams(dp(72), dp(6)));
        progressText = text(0);
        addView(progressText);
    }

    private TextView text(int res) {
        TextView view = new TextView(getContext());
        // A resource id of 0 means no text yet; the caller sets it.
        if (res != 0) {
            view.setText(res);
        }
        view.setTextSize(11);
        view.setTextColor(getResources().getColor(R.color.series_pendant_text, null));
        return view;
    }

    private int dp(float value) {
        // Truncates without rounding: 6 dp at density 2.625 is 15.75, giving 15 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Puts the pendant at the end of the group, at the top of its drag bounds (in dp), makes it
     * the owner's pendant and shows today's watch time. A tap tells the owner's callback.
     */
    public void attach(SeriesPolarisViewImpl owner, ViewGroup group, Pair<Float, Float> dragTopAndBottomDp) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        // The pair's first value is the top margin in dp; a null pair puts the pendant at the top.
        params.topMargin = dp(dragTopAndBottomDp != null ? dragTopAndBottomDp.getFirst() : 0f);
        params.rightMargin = dp(12);
        // One pendant per owner: the earlier one leaves its parent first.
        if (owner.pendantView != null) {
            owner.pendantView.destroy();
        }
        group.addView(this, params);
        owner.pendantView = this;
        owner.initialized = true;
        setOnClickListener(v -> {
            if (owner.callBack != null) {
                owner.callBack.onPendantClick(pendantType);
            }
        });
        // Shows today's watch time in milliseconds at once, without waiting for the next update.
        updateWatchingTime(WatchTimeUtil.getWatchingTime(true));
    }

    public PendantType getPendantType() {
        return pendantType;
    }

    /** A disabled pendant stays hidden until enabled again. */
    public void setPendantEnabled(boolean enabled) {
        pendantEnabled = enabled;
        applyVisibility();
    }

    public void show(boolean isShow) {
        shown = isShow;
        applyVisibility();
    }

    private void applyVisibility() {
        setVisibility(pendantEnabled && shown ? VISIBLE : GONE);
    }

    /** The bar fills toward the goal; once it is reached the text says so. */
    public void updateWatchingTime(long watchingTimeMills) {
        long watched = Math.max(0, watchingTimeMills);
        // Negative time counts as 0 and time past the goal is clamped, so the bar stops at 100:
        // 15000 of 60000 ms gives 25. A goal of 0 or less shows a full bar.
        progressBar.setProgress(goalMillis <= 0 ? 100 : (int) (Math.min(watched, goalMillis) * 100 / goalMillis));
        // With a goal of 0 or less, any time counts as done.
        if (watched >= goalMillis) {
            progressText.setText(R.string.series_pendant_done);
        } else {
            progressText.setText(getContext().getString(R.string.series_pendant_progress, clock(watched), clock(goalMillis)));
        }
    }

    private static String clock(long millis) {
        // Minutes and seconds, with seconds rounded down: 75500 ms gives 1:15, and minutes are not
        // wrapped into hours. Locale.US keeps ASCII digits whatever the device locale.
        long seconds = millis / 1000;
        return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public void destroy() {
        // Does nothing when the pendant is not attached.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
