/*
 * A click listener that toggles the expanded state of the info text view it holds.
 */
package common.core.kit.series.video.impl.layer.info;

import android.view.View;

import com.belnevio.read.component.shortvideo.impl.shortserieslayer.infolayer.ShortSeriesExtendTextView;

/** The "more / less" button of the info text: expands or folds the text. */
public final class ExpandClickListener implements View.OnClickListener {
    private final ShortSeriesExtendTextView textView;

    public ExpandClickListener(ShortSeriesExtendTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; only the text view given to the constructor is toggled.
        textView.toggleExpand();
    }
}
