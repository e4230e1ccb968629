/*
 * Binds one settings row in a RecyclerView list from a SettingItem. The constructor inflates the
 * row, looks up each child view once, and attaches click, extra-click and long-click listeners,
 * each given this holder. bind then sets the text and visibility of every child from the item.
 * Each optional child is set in both branches on every bind, because the holder is reused for
 * different items and must not keep visibility left over from an earlier one.
 */
package com.fenrivel.novel.pages.mine.settings.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.R;

import app.core.base.util.ClickHelper;
import app.core.biz.pages.mine.settings.holder.SettingHolderClickListener;
import app.core.biz.pages.mine.settings.holder.SettingHolderExtraClickListener;
import app.core.biz.pages.mine.settings.holder.SettingHolderLongClickListener;
import app.core.biz.pages.mine.settings.model.SettingItem;

import java.lang.ref.WeakReference;

public class SettingHolder extends AbsRecyclerViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView extraTextView;
    public final TextView statusTextView;
    public final ImageView statusIconView;
    public final ImageView leftIconView;
    public final ImageView redDotView;
    public final ImageView arrowIconView;
    public final TextView badgeTextView;
    public final ImageView rightIconView;
    public final TextView valueTextView;
    public final TextView statusDescView;
    /**
     * A weak reference does not keep the context alive, so get() may return null once the context
     * has been collected, and callers must check for that.
     */
    public WeakReference<Context> contextRef;

    public SettingHolder(ViewGroup parent) {
        // The row is inflated with attachToRoot false: the parent only supplies layout params
        // here, and the RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(2131559277, parent, false));
        this.contextRef = new WeakReference<>(parent.getContext());

        this.titleView = itemView.findViewById(com.bytedance.baselib.R.id.title);
        this.subtitleView = itemView.findViewById(R.id.subtitle);
        this.extraTextView = itemView.findViewById(R.id.extra);
        this.statusTextView = itemView.findViewById(R.id.status);
        this.statusDescView = itemView.findViewById(R.id.tvStatusDesc);
        this.badgeTextView = itemView.findViewById(R.id.tvNewBadge);
        // statusIconView is found by the ivArrow id, while arrowIconView below uses the separate
        // arrow id. The two are toggled by different item flags.
        this.statusIconView = itemView.findViewById(R.id.ivArrow);
        this.leftIconView = itemView.findViewById(R.id.leftIcon);
        this.rightIconView = itemView.findViewById(R.id.rightIcon);
        this.redDotView = itemView.findViewById(R.id.reddot);
        this.valueTextView = itemView.findViewById(R.id.tvValue);
        this.arrowIconView = itemView.findViewById(R.id.arrow);
        itemView.setOnClickListener(new SettingHolderClickListener(this));
        ClickHelper.setClickListener(itemView, new SettingHolderExtraClickListener(this), 0);
        itemView.setOnLongClickListener(new SettingHolderLongClickListener(this));
    }

    @Override
    public void bind(Object object, int i) {
        // The adapter must pass a SettingItem here. Any other type fails the cast, and a null item
        // fails on the first field read.
        SettingItem item = (SettingItem) object;
        titleView.setText(item.title);
        if (!TextUtils.isEmpty(item.subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(item.subtitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        // extra
        if (!TextUtils.isEmpty(null)) {
            extraTextView.setVisibility(View.VISIBLE);
            extraTextView.setText(null);
        } else {
            extraTextView.setVisibility(View.GONE);
        }
        // status
        if (item.showStatusIcon) {
            // 改成显示icon
            statusTextView.setVisibility(View.GONE);
            // With showStatusIcon set, the icon replaces the status text, and the description line
            // appears only when statusDesc is non-empty.
            statusIconView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.statusDesc)) {
                statusDescView.setVisibility(View.VISIBLE);
                statusDescView.setText(item.statusDesc);
            } else {
                statusDescView.setVisibility(View.GONE);
            }
        } else {
            // Without the icon flag, the status text view is shown but cleared, and both the icon
            // and its description are hidden.
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setText(null);
            statusIconView.setVisibility(View.GONE);
            statusDescView.setVisibility(View.GONE);
        }
        if (item.showStatusIcon) {
            statusIconView.setVisibility(View.VISIBLE);
        } else {
            statusIconView.setVisibility(View.GONE);
        }

        // badge
        if (item.showBadge) {
            badgeTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(null)) {
                throw null;
            }
        } else {
            badgeTextView.setVisibility(View.GONE);
        }

        // left icon
        leftIconView.setVisibility(View.GONE);

        // right icon
        rightIconView.setVisibility(View.GONE);

        // red dot
        if (item.showRedDot) {
            redDotView.setVisibility(View.VISIBLE);
        } else {
            redDotView.setVisibility(View.GONE);
        }

        // The trailing arrow follows showArrow alone, independent of the status icon flag.
        arrowIconView.setVisibility(item.showArrow ? View.VISIBLE : View.GONE);

        valueTextView.setVisibility(item.showValue ? View.VISIBLE : View.GONE);
        // Visibility comes from showValue alone, and the text is written only for a non-empty
        // value. So a shown view with an empty value keeps the text it already holds.
        if (!TextUtils.isEmpty(item.value)) {
            valueTextView.setText(item.value);
        }
    }

}
