/*
 * Shows a list of report reasons as selectable rows, each styled by the matching flag in
 * selectedStates. The adapter never changes a flag itself: a row click only passes its position to
 * the ItemClickListener. A caller changes a row's look by flipping the flag through
 * getSelectedItems and then calling refresh.
 */
package com.fenrivel.novel.social.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CommentReportReasonAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> reasons;
    /**
     * One flag per reason, all false at first. The array's length is fixed when the adapter is
     * built, so reasons must keep that size or binding indexes past the end.
     */
    public boolean[] selectedStates;
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public LinearLayout backgroundLayout;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(2131231797);
            backgroundLayout = view.findViewById(2131231267);
        }
    }

    public CommentReportReasonAdapter(Context context, List<String> reasons) {
        this.context = context;
        this.reasons = reasons;
        selectedStates = new boolean[reasons.size()];
    }

    /** The flags, the reasons and the click listener under the names the report panel uses. */
    public boolean[] getSelectedItems() {
        return selectedStates;
    }

    public List<String> getList() {
        return reasons;
    }

    public ItemClickListener getOnReasonSelectedListener() {
        return itemClickListener;
    }

    public void setOnReasonSelectedListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void refresh() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always makes this ViewHolder.
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.textView.setText(reasons.get(position));
        // Both branches set both the background and the text color, so a recycled row never keeps
        // the look of the other state.
        if (!selectedStates[position]) {
            holder1.backgroundLayout.setBackgroundResource(2131165373);
            holder1.textView.setTextColor(context.getResources().getColor(2131034197));
        } else {
            holder1.backgroundLayout.setBackgroundResource(2131165374);
            holder1.textView.setTextColor(context.getResources().getColor(2131034291));
        }
        // The listener keeps the position it was bound with, so after items move without a rebind
        // it reports the old position. With no listener set, a click does nothing.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131427500, null);
        return new ViewHolder(view);
    }
}
