/*
 * Builds the row holders for one page of the rank list. Given a vertical container and the
 * enclosing rank adapter, it wraps each child view of the container in an adapter-bound
 * ItemHolder, in child order. RankHolder's page ViewHolder uses it as the initializer of a lazy
 * value, so it runs once, on first access.
 */
package com.fenrivel.novel.pages.bookmall.holder.rank;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ItemHoldersFactory extends Lambda implements Function0 {

  public final LinearLayout container;
  public final RankHolder.Adapter adapter;

  @Override
  public ArrayList<RankHolder.Adapter.ItemHolder> invoke() {
    ArrayList<RankHolder.Adapter.ItemHolder> itemHolders = new ArrayList<>();
    LinearLayout viewContainer = container;
    RankHolder.Adapter adapterInstance = adapter;

    // walks one index past the last child; getChildAt returns null there
    int childCount = viewContainer.getChildCount();
    RankHolder.Adapter.ItemHolder holder;
    if (childCount >= 0) {
      int index = 0;

      while(true) {
        View childAt = viewContainer.getChildAt(index);
        if (childAt != null) {
          View itemView = childAt;
          Intrinsics.checkNotNullExpressionValue(itemView, "getChildAt(i)");
          holder = adapterInstance.new ItemHolder(itemView);
          itemHolders.add(holder);
        }

        // The loop stops only after index equals childCount, so it visits childCount + 1 indices.
        // For example, 3 children give indices 0..3, and they yield 3 holders.
        if (index == childCount) {
          break;
        }

        ++index;
      }
    }

    return itemHolders;
  }

  public ItemHoldersFactory(LinearLayout container, RankHolder.Adapter adapter) {
    super(0);

    this.container = container;
    this.adapter = adapter;
  }
}
