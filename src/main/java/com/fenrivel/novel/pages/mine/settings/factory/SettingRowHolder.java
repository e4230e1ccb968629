/*
 * Inflates one settings row and draws it from a BaseSettingItem. The constructor wires the row tap
 * once, forwarding it to whichever item is bound when the tap happens. show runs on every bind,
 * redraws the row and reattaches the switch listener to the new item.
 */
package com.fenrivel.novel.pages.mine.settings.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;


import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.mine.settings.item.BaseSettingItem;

import e.books.reading.apps.R;

/**
 * A settings row: title, value, red dot and, for a switch item, the switch. A tap on the row goes
 * to the item; a flip of the switch goes to the item with the new state.
 */
public class SettingRowHolder<T extends BaseSettingItem> extends AbsRecyclerViewHolder<T> {
    public final TextView titleView;
    public final TextView valueView;
    public final View redDot;
    public final Switch switchView;

    public SettingRowHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_row, parent, false));
        titleView = itemView.findViewById(R.id.setting_row_title);
        valueView = itemView.findViewById(R.id.setting_row_value);
        redDot = itemView.findViewById(R.id.setting_row_red_dot);
        switchView = itemView.findViewById(R.id.setting_row_switch);
        itemView.setOnClickListener(v -> {
            ClickAgent.onClick(v);
            // boundData is null until the first bind, so a tap before then is ignored.
            if (boundData != null) {
                boundData.onClick(v);
            }
        });
    }

    @Override
    public void onBind(T item, int position) {
        show(item);
    }

    /** Draws the row from its item. */
    protected void show(T item) {
        titleView.setText(item.title);
        CharSequence value = item.getValue();
        valueView.setText(value);
        // A null or empty value hides the value text.
        valueView.setVisibility(value == null || value.length() == 0 ? View.GONE : View.VISIBLE);
        redDot.setVisibility(item.isShowRedDot ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked. This way, drawing the state of a recycled
        // row does not report a flip to the previous item or echo the current state back to this
        // one.
        switchView.setOnCheckedChangeListener(null);
        if (item.hasSwitch()) {
            switchView.setVisibility(View.VISIBLE);
            switchView.setChecked(item.isChecked());
            // Each bind captures the item being drawn, so a flip always reaches the row's current
            // item.
            switchView.setOnCheckedChangeListener((button, checked) -> item.onCheckedChanged(checked));
        } else {
            switchView.setVisibility(View.GONE);
        }
    }
}
