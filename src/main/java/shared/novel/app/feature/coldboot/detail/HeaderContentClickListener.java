/*
 * Sends taps on the cover strip to resetScrollPosition, the same call SlidingBookHandler makes
 * after a book change, so both leave the page at its top.
 */
package shared.novel.app.feature.coldboot.detail;

import android.view.View;

import com.fenrivel.novel.feature.coldboot.bookdetail.ColdBootBookDetailActivity;

/** A tap on the cover strip scrolls the current book's page back to its top. */
public final class HeaderContentClickListener implements View.OnClickListener {
    public final ColdBootBookDetailActivity activity;

    public HeaderContentClickListener(ColdBootBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetScrollPosition();
    }
}
