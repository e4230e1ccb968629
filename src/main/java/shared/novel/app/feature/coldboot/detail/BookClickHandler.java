/*
 * One shared, stateless listener whose onClick is empty, so a tap on the view it is set on ends
 * there.
 */
package shared.novel.app.feature.coldboot.detail;

import android.view.View;

/** Takes the taps on the header bar, so that they do not reach the page under it. */
public final class BookClickHandler implements View.OnClickListener {
    public static final BookClickHandler INSTANCE = new BookClickHandler();

    private BookClickHandler() {
    }

    @Override
    public void onClick(View view) {
    }
}
