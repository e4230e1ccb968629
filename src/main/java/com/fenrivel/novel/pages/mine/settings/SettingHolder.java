/*
 * Binds one settings row from a SettingItem into a recycler view holder whose child views are
 * looked up once in the constructor. onBind decides which views show: the title always, the
 * subtitle when non-empty, then either value text or arrow with detail depending on accessory and
 * showArrow, plus tag, icon, badge, dot, switch and label flags. Tag text is shortened to fit a
 * width limit, and the result is written back onto the SettingItem, where it drives the badge.
 * Click and long-click handlers read the currently bound item when the event fires and forward it,
 * with the adapter position, to the item's own listeners.
 */
package com.fenrivel.novel.pages.mine.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.R;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import app.core.base.util.ScreenUtils;
import lib.novel.app.pages.mine.settings.OnSettingLongClickListener;
import lib.novel.app.pages.mine.settings.SettingItem;

import java.lang.ref.WeakReference;

public class SettingHolder extends AbsRecyclerViewHolder {
    /**
     * Held weakly so the holder does not keep the context alive; onBind reads it back to convert
     * the tag width limit.
     */
    public WeakReference<Context> contextRef;
    public final ImageView arrowView;
    public final ImageView badgeView;
    public final ImageView iconView;
    public final ImageView switchView;
    public final TextView detailView;
    public final TextView labelView;
    public final ImageView dotView;
    public final TextView subtitleView;
    public final TextView tagView;
    public final TextView titleView;
    public final TextView valueView;

    public class ClickListener implements View.OnClickListener {
        public ClickListener() {
        }

        @Override
        public void onClick(View view) {
            ClickAgent.onClick(view);
            // The item is read when the click happens, so a recycled holder reports the row it is
            // bound to now, not the one bound when the listener was attached.
            SettingItem itemData = (SettingItem) SettingHolder.this.boundData;
            if (itemData != null && itemData.clickListener != null) {
                itemData.clickListener.onItemClick(view, itemData, SettingHolder.this.getAdapterPosition());
            }
        }
    }

    public class LongClickListener implements View.OnLongClickListener {
        public LongClickListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            SettingItem itemData = (SettingItem) SettingHolder.this.boundData;
            // Returning false leaves the long press unconsumed when the row has no long-click
            // listener, so other handling can still run.
            if (itemData == null || itemData.longClickListener == null) {
                return false;
            }
            OnSettingLongClickListener itemLongClickListener = itemData.longClickListener;
            itemLongClickListener.onItemLongClick(view, itemData, SettingHolder.this.getAdapterPosition());
            // Returns true after handling, so the long press is reported as consumed.
            return true;
        }
    }

    public SettingHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131427602, parent, false));
        this.contextRef = new WeakReference<>(parent.getContext());
        this.titleView = (TextView) this.itemView.findViewById(R.id.title);
        this.subtitleView = (TextView) this.itemView.findViewById(2131231712);
        this.valueView = (TextView) this.itemView.findViewById(2131230995);
        this.detailView = (TextView) this.itemView.findViewById(2131231084);
        this.tagView = (TextView) this.itemView.findViewById(2131230758);
        this.arrowView = (ImageView) this.itemView.findViewById(2131231082);
        this.iconView = (ImageView) this.itemView.findViewById(2131231032);
        this.badgeView = (ImageView) this.itemView.findViewById(2131231095);
        this.dotView = (ImageView) this.itemView.findViewById(2131231394);
        this.labelView = (TextView) this.itemView.findViewById(2131231627);
        this.switchView = (ImageView) this.itemView.findViewById(2131231132);
        // One listener of each kind is attached per holder, and each looks up its data per event,
        // so onBind does not need to replace them.
        this.itemView.setOnClickListener(new ClickListener());
        this.itemView.setOnLongClickListener(new LongClickListener());
    }

    @Override
    public void onBind(Object obj, int i) {
        SettingItem itemData = (SettingItem) obj;
        this.titleView.setText(itemData.title);
        if (TextUtils.isEmpty(itemData.subtitle)) {
            this.subtitleView.setVisibility(8);
        } else {
            this.subtitleView.setVisibility(0);
            this.subtitleView.setText(itemData.subtitle);
        }
        // An accessory hides value, arrow and detail; otherwise showArrow selects the arrow plus
        // optional detail, and the remaining case shows the value text.
        if (itemData.accessory != null) {
            this.valueView.setVisibility(8);
            this.arrowView.setVisibility(8);
            this.detailView.setVisibility(8);
        } else if (itemData.showArrow) {
            this.valueView.setVisibility(8);
            this.arrowView.setVisibility(0);
            if (!TextUtils.isEmpty(itemData.detail)) {
                this.detailView.setVisibility(0);
                this.detailView.setText(itemData.detail);
            } else {
                this.detailView.setVisibility(8);
            }
        } else {
            this.valueView.setVisibility(0);
            this.valueView.setText(itemData.value);
            this.arrowView.setVisibility(8);
            this.detailView.setVisibility(8);
        }
        // This overrides the arrow visibility set above, so the arrow ends up shown exactly when
        // showArrow is set, even for rows with an accessory.
        if (itemData.showArrow) {
            this.arrowView.setVisibility(0);
        } else {
            this.arrowView.setVisibility(8);
        }
        if (itemData.showTag) {
            this.tagView.setVisibility(0);
            // With an empty tag, neither the text nor tagTruncated is updated, so both keep their
            // earlier values.
            if (!TextUtils.isEmpty(itemData.tag)) {
                String s = itemData.tag.toString();
                float measuredWidth = this.tagView.getPaint().measureText(itemData.tag.toString());
                // Cut the tag text until it fits into 210dp
                if (ScreenUtils.dpToPx(this.contextRef.get(), 210.0f) <= measuredWidth) {
                    // Written onto the item itself, so the badge decision below and later binds of
                    // the same item both see it.
                    itemData.tagTruncated = true;
                    while (ScreenUtils.dpToPx(this.contextRef.get(), 210.0f) <= measuredWidth) {
                        s = s.substring(0, s.length() - 1);
                        measuredWidth = this.tagView.getPaint().measureText(s);
                    }
                } else {
                    itemData.tagTruncated = false;
                }
                this.tagView.setText(s);
            }
        } else {
            this.tagView.setVisibility(8);
        }
        if (itemData.showIcon) {
            this.iconView.setVisibility(0);
        } else {
            this.iconView.setVisibility(8);
        }
        if (itemData.tagTruncated) {
            this.badgeView.setVisibility(0);
        } else {
            this.badgeView.setVisibility(8);
        }
        if (itemData.showDot) {
            this.dotView.setVisibility(0);
        } else {
            this.dotView.setVisibility(8);
        }
        this.switchView.setVisibility(itemData.showSwitch ? 0 : 8);
        this.labelView.setVisibility(itemData.showLabel ? 0 : 8);
        // Label text is only replaced when non-empty; otherwise the view keeps the text from a
        // previous bind.
        if (!TextUtils.isEmpty(itemData.labelText)) {
            this.labelView.setText(itemData.labelText);
        }
    }
}
