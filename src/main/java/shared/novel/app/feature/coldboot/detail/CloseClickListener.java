/*
 * Sends the close button's click to the activity's animated close. The listener keeps a reference
 * to the activity it was built with.
 */
package shared.novel.app.feature.coldboot.detail;

import android.view.View;

import com.fenrivel.novel.feature.coldboot.bookdetail.ColdBootBookDetailActivity;

/** The close button leaves the cold start detail page. */
public final class CloseClickListener implements View.OnClickListener {
    public final ColdBootBookDetailActivity activity;

    public CloseClickListener(ColdBootBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeWithAnimation();
    }
}
