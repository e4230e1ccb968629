/*
 * Builds rows for LoginStatusItem that follow the item's loadingState LiveData. Each bound holder
 * observes its item's state with the context's lifecycle. A LOADING state disables the switch, any
 * other state or null enables it, and every change redraws the row from the bound item.
 */
package com.fenrivel.novel.pages.mine.settings.factory;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.mine.settings.item.LoginStatusItem;

import shared.app.base.data.resource.Resource;

/**
 * Makes the row of a switch whose state the server keeps: while a change is on its way the
 * switch waits; each posted state redraws the row.
 */
public final class StatusHolderFactory extends AbsSettingHolderFactory<LoginStatusItem> {
    @Override
    public AbsRecyclerViewHolder<LoginStatusItem> createViewHolder(ViewGroup parent) {
        return new SettingRowHolder<LoginStatusItem>(parent) {
            private final Observer<Resource<Boolean>> observer = state -> {
                if (boundData != null) {
                    switchView.setEnabled(state == null || state.status != Resource.LOADING);
                    // show detaches the switch listener before it sets the checked state, so this
                    // redraw does not call onCheckedChanged again.
                    show(boundData);
                }
            };

            private LoginStatusItem observedItem;

            @Override
            public void onBind(LoginStatusItem item, int position) {
                super.onBind(item, position);
                // Without a LifecycleOwner context the row is still drawn but does not follow
                // loading changes.
                if (itemView.getContext() instanceof LifecycleOwner) {
                    // The holder stops observing the item it showed before and drops any earlier
                    // registration on this item, so one holder follows at most one item and never
                    // registers twice.
                    if (observedItem != null) {
                        observedItem.loadingState.removeObserver(observer);
                    }
                    item.loadingState.removeObserver(observer);
                    item.loadingState.observe((LifecycleOwner) itemView.getContext(), observer);
                    observedItem = item;
                }
            }
        };
    }
}
