/*
 * Forwards the seek bar's three touch callbacks to the SeekBarCallback held by the
 * ShortSeriesSeekBar. The callback is fetched from the bar on every event, so one set or swapped
 * after this listener is built is still used, and events that arrive while it is null are dropped.
 * A drag reaches the callback as start, then user progress changes, then stop with the bar's final
 * progress.
 */
package video.series.base.component.shortvideo.impl.layer.progress;

import com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer.ShortSeriesSeekBar;
import com.belnevio.read.component.shortvideo.impl.view.SSSeekBarFixed;

import series.video.player.component.api.docker.widget.callback.SeekBarCallback;

/** Passes the user's drags on the series seek bar on to the bar's callback (the player). */
public final class SeriesSeekBarChangeListener implements SSSeekBarFixed.OnSSSeekBarChangeListener {
    private final ShortSeriesSeekBar bar;

    public SeriesSeekBarChangeListener(ShortSeriesSeekBar bar) {
        this.bar = bar;
    }

    @Override
    public void onProgressChanged(SSSeekBarFixed seekBar, float progress, boolean fromUser) {
        SeekBarCallback callback = bar.getSeekBarCallback();
        // progress the player sets while it plays is not the user's
        if (fromUser && callback != null) {
            callback.onProgressChanged(progress, true);
        }
    }

    @Override
    public void onStartTrackingTouch(SSSeekBarFixed seekBar) {
        SeekBarCallback callback = bar.getSeekBarCallback();
        if (callback != null) {
            callback.onStartTrackingTouch();
        }
    }

    @Override
    public void onStopTrackingTouch(SSSeekBarFixed seekBar) {
        SeekBarCallback callback = bar.getSeekBarCallback();
        if (callback != null) {
            // The value sent is the bar's progress field at release, the position where the drag
            // ended.
            callback.onStopTrackingTouch(seekBar.progress);
        }
    }
}
