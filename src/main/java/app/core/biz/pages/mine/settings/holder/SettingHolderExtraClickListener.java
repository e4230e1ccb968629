/*
 * A second tap listener for a settings row that calls SettingHolderClickListener.dispatch
 * directly. It reaches the same item listener, but without the ClickAgent call.
 */
package app.core.biz.pages.mine.settings.holder;

import android.view.View;

import com.fenrivel.novel.pages.mine.settings.holder.SettingHolder;

/** The row's throttled tap: goes to its item's click listener like a plain tap. */
public final class SettingHolderExtraClickListener implements View.OnClickListener {
    private final SettingHolder holder;

    public SettingHolderExtraClickListener(SettingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        SettingHolderClickListener.dispatch(holder, view);
    }
}
