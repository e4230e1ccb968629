/*
 * One shared instance with an empty onClick. Setting any click listener makes the view clickable,
 * so the icon takes taps while doing no work here.
 */
package shared.novel.app.feature.coldboot.detail;

import android.view.View;

/**
 * The plain click listener of the bookshelf icon; it does nothing itself: the icon's throttled
 * click stream (BookshelfClickConsumer) acts on taps.
 */
public final class ReadButtonClickHandler implements View.OnClickListener {
    public static final ReadButtonClickHandler INSTANCE = new ReadButtonClickHandler();

    private ReadButtonClickHandler() {
    }

    @Override
    public void onClick(View view) {
    }
}
