/*
 * Routes a tap on a settings row to the row's SettingItem. onClick first hands the view to
 * ClickAgent, then runs the static dispatch. SettingHolderExtraClickListener shares dispatch but
 * skips the ClickAgent step.
 */
package app.core.biz.pages.mine.settings.holder;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.settings.holder.SettingHolder;

import app.core.biz.pages.mine.settings.model.SettingItem;

/** A tap on a settings row goes to its item's click listener, if it has one. */
public final class SettingHolderClickListener implements View.OnClickListener {
    private final SettingHolder holder;

    public SettingHolderClickListener(SettingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        dispatch(holder, view);
    }

    static void dispatch(SettingHolder holder, View view) {
        // The item is read at tap time, not when the listener is built, so a rebound holder
        // reaches its current item. With no item or no listener, the tap is dropped.
        SettingItem item = (SettingItem) holder.boundData;
        if (item != null && item.clickListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed or rebound. The listener receives that value as it is.
            item.clickListener.onItemClick(view, item, holder.getAdapterPosition());
        }
    }
}
