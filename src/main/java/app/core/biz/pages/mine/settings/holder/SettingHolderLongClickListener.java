/*
 * Keeps the row's holder but reads nothing from it. Because onLongClick returns false, Android
 * treats the press as unhandled, so on release the view still delivers its ordinary click.
 */
package app.core.biz.pages.mine.settings.holder;

import android.view.View;

import com.fenrivel.novel.pages.mine.settings.holder.SettingHolder;

/** A long press on a settings row does nothing of its own and is not consumed. */
public final class SettingHolderLongClickListener implements View.OnLongClickListener {
    private final SettingHolder holder;

    public SettingHolderLongClickListener(SettingHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
