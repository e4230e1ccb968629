/*
 * A RecyclerView adapter that lays out adapter positions as header views, then dataList rows, then
 * footer views. Header and footer positions get negative view types that encode their list index,
 * so onCreateViewHolder can find the view again. Content rows take their types from getItemType
 * and are built by onCreateContentViewHolder. Data changes go through dispatchDataUpdate and its
 * aliases, which insert at the head, append or replace, and send the matching notification with
 * header positions counted in.
 */
package com.fenrivel.baselib.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with header views before and footer views after the data rows. Data rows are made
 * by {@link #onCreateContentViewHolder} and bound through {@link AbsRecyclerViewHolder#bind}.
 */
public abstract class RecyclerHeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header n has type -1000 - n and footer n has type -2000 - n. Content types from getItemType
     * must therefore stay above -1000, or they would be read as headers.
     */
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    public final List<T> dataList = new ArrayList<>();
    public final List<View> headerList = new ArrayList<>();
    public final List<View> footerList = new ArrayList<>();

    /**
     * By default this goes to onCreateItemHolder, which throws, so a subclass must override one of
     * the two.
     */
    public AbsRecyclerViewHolder<T> onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    public AbsRecyclerViewHolder<T> onCreateItemHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("no content rows");
    }

    /** The view type of the data row at a data position. */
    public int getItemType(int dataPosition) {
        // Every row shares one content type unless this is overridden.
        return 0;
    }

    public void setDataList(List<? extends T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData(List<? extends T> list) {
        setDataList(list);
    }

    public void dispatchDataUpdate(List<? extends T> list) {
        setDataList(list);
    }

    /**
     * Puts the list in: before the rows when insertHead, after them when append, else in their
     * place; notify tells the view.
     */
    public void dispatchDataUpdate(List<? extends T> list, boolean insertHead, boolean append, boolean notify) {
        int start;
        // A null list counts as zero rows, so the head and append paths then insert and notify
        // nothing.
        int count = list != null ? list.size() : 0;
        if (insertHead) {
            start = 0;
            if (list != null) {
                // The new rows go before the existing ones, which shift down by count.
                dataList.addAll(0, list);
            }
        } else if (append) {
            // The size taken before adding is where the new rows start.
            start = dataList.size();
            if (list != null) {
                dataList.addAll(list);
            }
        } else {
            // Replace path: the list is emptied even when the new list is null, which leaves no
            // rows.
            dataList.clear();
            if (list != null) {
                dataList.addAll(list);
            }
            if (notify) {
                notifyDataSetChanged();
            }
            return;
        }
        if (notify && count > 0) {
            // Headers are added to the data position. For example, with 2 headers and 5 rows,
            // appending 3 gives start 5 and notifies 3 items from position 7; inserting 3 at the
            // head notifies 3 items from position 2.
            notifyItemRangeInserted(headerList.size() + start, count);
        }
    }

    /**
     * This and the five methods below pass their arguments unchanged to dispatchDataUpdate.
     */
    public void setDataList(List<? extends T> list, boolean insertHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertHead, append, notify);
    }

    public void updateDataList(List<? extends T> list, boolean insertHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertHead, append, notify);
    }

    public void appendData(List<? extends T> list, boolean insertHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertHead, append, notify);
    }

    public void appendDataList(List<? extends T> list, boolean insertHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertHead, append, notify);
    }

    public void addDataList(List<? extends T> list, boolean insertHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertHead, append, notify);
    }

    public void addData(List<? extends T> list, boolean insertHead, boolean append, boolean notify) {
        dispatchDataUpdate(list, insertHead, append, notify);
    }

    /** Appends the list and tells the view. */
    public void addData(List<? extends T> list) {
        // Append path, with notification.
        dispatchDataUpdate(list, false, true, true);
    }

    public void clearData() {
        dataList.clear();
        // Notifies the whole list, since every data row goes while headers and footers stay.
        notifyDataSetChanged();
    }

    /** Removes the row at a data position. */
    public void removeData(int dataPosition) {
        // Out-of-range positions are ignored. The removal is notified at the adapter position,
        // with the header count added.
        if (dataPosition >= 0 && dataPosition < dataList.size()) {
            dataList.remove(dataPosition);
            notifyItemRemoved(headerList.size() + dataPosition);
        }
    }

    /** Removes the row at an adapter position; notify tells the view. */
    public void removeItem(int adapterPosition, boolean notify) {
        int dataPosition = toDataPosition(adapterPosition);
        // -1 marks a header or footer position, which this method never removes.
        if (dataPosition < 0) {
            return;
        }
        dataList.remove(dataPosition);
        if (notify) {
            // Without notify, the view keeps showing the removed row until the caller notifies.
            notifyItemRemoved(adapterPosition);
        }
    }

    public List<T> getDataList() {
        return dataList;
    }

    public T getData(int dataPosition) {
        // Any position out of range, including -1 from toDataPosition, gives null instead of
        // throwing.
        return dataPosition >= 0 && dataPosition < dataList.size() ? dataList.get(dataPosition) : null;
    }

    public int getDataCount() {
        return dataList.size();
    }

    public boolean isDataEmpty() {
        return dataList.isEmpty();
    }

    public void addHeader(View view) {
        // Notifies the whole list, because every later position moves by one.
        headerList.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(View view) {
        // A view already in the list is not added again.
        if (!footerList.contains(view)) {
            footerList.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeFooter(View view) {
        // Notifies only when the view was actually in the list.
        if (footerList.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        if (!headerList.contains(view)) {
            addHeader(view);
        }
    }

    public void removeHeader(View view) {
        if (headerList.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        removeHeader(view);
    }

    public void addFooterView(View view) {
        addFooter(view);
    }

    public void removeFooterView(View view) {
        removeFooter(view);
    }

    public int getFooterCount() {
        return footerList.size();
    }

    public int getHeaderCount() {
        return headerList.size();
    }

    /** The data position of an adapter position, or -1 for a header or footer. */
    public int toDataPosition(int adapterPosition) {
        int position = adapterPosition - headerList.size();
        // For example, with 2 headers and 3 rows, adapter positions 0 and 1 give -1, 2 gives 0, 4
        // gives 2, and 5 (the first footer) gives -1.
        return position >= 0 && position < dataList.size() ? position : -1;
    }

    public int getRealPosition(int adapterPosition) {
        return toDataPosition(adapterPosition);
    }

    @Override
    public int getItemCount() {
        return headerList.size() + dataList.size() + footerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerList.size()) {
            // Each header position gets its own type, so each header gets its own holder.
            return TYPE_HEADER - position;
        }
        int dataPosition = position - headerList.size();
        if (dataPosition < dataList.size()) {
            return getItemType(dataPosition);
        }
        // For example, with 2 headers, 3 rows and 1 footer, position 5 has data position 3 and
        // footer index 0, so its type is -2000.
        return TYPE_FOOTER - (dataPosition - dataList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footers are checked first, because their types are also at or below -1000. So -2000
        // gives footer 0, while -1001 is above -2000 and gives header 1.
        if (viewType <= TYPE_FOOTER) {
            return wrap(footerList.get(TYPE_FOOTER - viewType));
        }
        if (viewType <= TYPE_HEADER) {
            return wrap(headerList.get(TYPE_HEADER - viewType));
        }
        return onCreateContentViewHolder(parent, viewType);
    }

    private static RecyclerView.ViewHolder wrap(View view) {
        // A View has only one parent at a time, so the header or footer is detached from any
        // earlier parent before it is wrapped again.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // Not recyclable, so this holder and its single view are never reused for another
        // position.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int dataPosition = toDataPosition(position);
        // Header rows, footer rows and rows that are not AbsRecyclerViewHolders get no bind.
        if (dataPosition >= 0 && holder instanceof AbsRecyclerViewHolder) {
            // Kept before bind, so a row whose bind() does not call super still has its data.
            ((AbsRecyclerViewHolder<T>) holder).setBoundData(dataList.get(dataPosition));
            ((AbsRecyclerViewHolder<T>) holder).bind(dataList.get(dataPosition), dataPosition);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Passes recycling on so the row can run its onUnbind hook.
        if (holder instanceof AbsRecyclerViewHolder) {
            ((AbsRecyclerViewHolder<?>) holder).onViewRecycled();
        }
    }
}
