/*
 * Holds one ShortSeriesSeekBar, fixed at construction in a public final field, as an
 * SSSeekBarFixed.OnDrawThumbListener.
 */
package host.biz.extension.component.app.display.overlay.drawer;

import com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer.ShortSeriesSeekBar;
import com.belnevio.read.component.shortvideo.impl.view.SSSeekBarFixed;

/** Tells the seek bar which series bar's thumb follows its drawn progress. */
public class SeekBarThumbListener implements SSSeekBarFixed.OnDrawThumbListener {
    public final ShortSeriesSeekBar seekBar;

    public SeekBarThumbListener(ShortSeriesSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
