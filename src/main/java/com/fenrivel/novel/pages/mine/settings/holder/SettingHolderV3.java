/*
 * Binds one settings row from a SettingItem, like the plain setting holder but with a leading icon
 * taken from the item's iconRes and with its click handling written inline. Both click listeners
 * read the holder's boundData at the moment of the click. They act on whatever item is bound then
 * and forward to that item's own clickListener with the current adapter position. bind sets each
 * optional child in both branches, because the holder is reused across items and must not keep
 * visibility from an earlier one.
 */
package com.fenrivel.novel.pages.mine.settings.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.R;

import app.core.base.util.ClickHelper;
import app.core.biz.pages.mine.settings.OnSettingItemClickListener;
import app.core.biz.pages.mine.settings.model.SettingItem;
import app.common.util.helper.FieldUtils;

import java.lang.ref.WeakReference;

public class SettingHolderV3 extends AbsRecyclerViewHolder {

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
    public final ImageView iconView;
    public final TextView valueTextView;
    public final TextView statusDescView;
    /**
     * Weak, so get() may return null after the context has been collected.
     */
    public WeakReference<Context> contextRef;

    public SettingHolderV3(ViewGroup parent) {
        super(FieldUtils.inflate(parent, 2131559280, parent, false));
        this.contextRef = new WeakReference<>(parent.getContext());

        this.titleView = itemView.findViewById(com.bytedance.baselib.R.id.title);
        this.subtitleView = itemView.findViewById(R.id.subtitle);
        this.extraTextView = itemView.findViewById(R.id.extra);
        this.statusTextView = itemView.findViewById(R.id.status);
        this.statusDescView = itemView.findViewById(R.id.tvStatusDesc);
        this.badgeTextView = itemView.findViewById(R.id.tvNewBadge);
        this.statusIconView = itemView.findViewById(R.id.ivArrow);
        this.leftIconView = itemView.findViewById(R.id.leftIcon);
        this.rightIconView = itemView.findViewById(R.id.rightIcon);
        this.redDotView = itemView.findViewById(R.id.reddot);
        // Like titleView, iconView is resolved from the base library's resource ids rather than
        // the app's own R class.
        this.iconView = itemView.findViewById(com.bytedance.baselib.R.id.icon);
        this.valueTextView = itemView.findViewById(R.id.tvValue);
        this.arrowIconView = itemView.findViewById(R.id.arrow);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickAgent is told about the click first, so it sees the click even when no item
                // or listener is bound.
                ClickAgent.onClick(v);
                // boundData is read at click time, not captured in bind. A null item or a null
                // clickListener makes the click do nothing.
                SettingItem item = (SettingItem) SettingHolderV3.this.boundData;
                if (item != null && item.clickListener != null) {
                    OnSettingItemClickListener onSettingItemClickListener = item.clickListener;
                    // getAdapterPosition gives the current position, and RecyclerView.NO_POSITION
                    // (-1) if the holder was removed or the data changed before the next layout.
                    onSettingItemClickListener.onItemClick(v, item, getAdapterPosition());
                }
            }
        });
        // The helper-registered listener runs the same steps as the plain one, so either path
        // reaches the item's clickListener.
        ClickHelper.setClickListener(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                SettingItem item = (SettingItem) SettingHolderV3.this.boundData;
                if (item != null && item.clickListener != null) {
                    OnSettingItemClickListener onSettingItemClickListener = item.clickListener;
                    onSettingItemClickListener.onItemClick(v, item, getAdapterPosition());
                }
            }
        }, 0);
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SettingItem item = (SettingItem) SettingHolderV3.this.boundData;
                // Returning false marks the long press as not consumed by this listener.
                return false;
            }
        });
    }

    @Override
    public void bind(Object object, int i) {
        // The adapter must pass a SettingItem. Another type fails the cast, and null fails on the
        // first field read.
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

        // iconRes is nullable. Null hides the icon, while a non-null id is unboxed and loaded into
        // the view.
        if (item.iconRes != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(item.iconRes);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // status
        if (item.showStatusIcon) {
            // 改成显示icon
            statusTextView.setVisibility(View.GONE);
            // With showStatusIcon set, the icon replaces the status text, and the description
            // shows only for a non-empty statusDesc.
            statusIconView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.statusDesc)) {
                statusDescView.setVisibility(View.VISIBLE);
                statusDescView.setText(item.statusDesc);
            } else {
                statusDescView.setVisibility(View.GONE);
            }
        } else {
            // Without the icon flag, the status text is shown but cleared, and the icon and
            // description are hidden.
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

        // The trailing arrow depends only on showArrow.
        arrowIconView.setVisibility(item.showArrow ? View.VISIBLE : View.GONE);

        valueTextView.setVisibility(item.showValue ? View.VISIBLE : View.GONE);
        // Visibility follows showValue alone, and the text is replaced only for a non-empty value.
        // So a shown view with an empty value keeps its previous text.
        if (!TextUtils.isEmpty(item.value)) {
            valueTextView.setText(item.value);
        }
    }

}
