/*
 * Binds a list of CategoryItem to plain TextView cells and keeps each item's chosen flag on the
 * item itself. A tap on a cell only reports its adapter position to the OnItemClickListener.
 * Changing a choice goes through toggle, which enforces the MAX_SELECTED cap and redraws only that
 * cell.
 */
package com.fenrivel.novel.widget.category.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The interest grid of a new user: one cell per interest in its colour, a chosen cell marked;
 * at most MAX_SELECTED are chosen at a time.
 */
public final class CategoryPreferAdapter extends RecyclerView.Adapter<CategoryPreferAdapter.Holder> {
    public static final int MAX_SELECTED = 5;

    public final List<CategoryItem> items;
    private OnItemClickListener itemClickListener;

    public CategoryPreferAdapter(List<CategoryItem> items) {
        // The caller's list is kept as it is, not copied, so a change to it needs a notify call
        // before the grid shows it.
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Chooses or lets go the interest at position; false when a sixth would be chosen. */
    public boolean toggle(int position) {
        CategoryItem item = items.get(position);
        // Letting an item go is always allowed, but choosing stops at five. With five chosen,
        // toggling an unchosen item returns false and changes nothing, while toggling a chosen
        // item returns true and leaves four.
        if (!item.selected && getSelectedItems().size() >= MAX_SELECTED) {
            return false;
        }
        item.selected = !item.selected;
        // Only this one cell is rebound, which redraws its alpha and its selected state.
        notifyItemChanged(position);
        return true;
    }

    /** The chosen interests, in grid order. */
    public List<CategoryItem> getSelectedItems() {
        // Scans every item on each call, so the count in toggle costs one full pass over the list.
        List<CategoryItem> selected = new ArrayList<>();
        for (CategoryItem item : items) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(0xFFFFFFFF);
        cell.setMinHeight((int) (64 * parent.getResources().getDisplayMetrics().density));
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(cell);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CategoryItem item = items.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(item.tag);
        cell.setBackgroundColor(cell.getResources().getColor(item.colorRes));
        cell.setSelected(item.selected);
        // Chosen cells are fully opaque; the others are drawn at 60% opacity.
        cell.setAlpha(item.selected ? 1f : 0.6f);
        cell.setOnClickListener(v -> {
            // The position is read at click time because items may have moved since binding;
            // NO_POSITION, for a holder no longer bound to the adapter, is ignored.
            int at = holder.getBindingAdapterPosition();
            if (itemClickListener != null && at != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }

    /** One interest: its shown label, the value it stands for, its category id, cover and colour. */
    public static final class CategoryItem {
        public final String tag;
        public final String value;
        public final long id;
        public final String coverUrl;
        public final int colorRes;
        /**
         * The only mutable field: toggle flips it and onBindViewHolder reads it.
         */
        public boolean selected;

        public CategoryItem(String tag, String value, long id, String coverUrl, int colorRes) {
            this.tag = tag;
            this.value = value;
            this.id = id;
            this.coverUrl = coverUrl;
            this.colorRes = colorRes;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
