/*
 * Binds ToneItem entries to one-line rows. A row's title uses selectedColor when its item is
 * selected and Color_CN_17 otherwise. onCreateViewHolder builds a ToneViewHolder for every row,
 * and bind casts the item and sets both the title color and the row's selected state. getItems and
 * setItems only forward to the base adapter's data list.
 */
package com.fenrivel.novel.speech.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.novel.feature.audio.page.ToneItem;

public final class AudioToneAdapter extends AbsRecyclerViewAdapter {
    // Title color of the selected tone
    public int selectedColor;

    public final class ToneViewHolder extends AbsRecyclerViewHolder {
        public final TextView titleView;

        public ToneViewHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup == null ? null : viewGroup.getContext()).inflate(R.layout.item_audio_tone, viewGroup, false));
            this.titleView = (TextView) this.itemView.findViewById(R.id.tv_tone_title);
        }

        @Override
        public void bind(Object data, int index) {
            ToneItem item = (ToneItem) data;
            // A null item returns early, so a recycled row keeps the title and color from its
            // previous binding.
            if (item == null) {
                return;
            }
            TextView titleView = this.titleView;
            Intrinsics.checkNotNullExpressionValue(titleView, "titleView");
            titleView.setText(item.title);
            TextView textView = this.titleView;
            boolean selected = item.selected;
            textView.setTextColor(selected ? AudioToneAdapter.this.selectedColor : ContextCompat.getColor(getContext(), R.color.Color_CN_17));
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // The row view's selected state follows the same flag as the title color, so
            // state-dependent drawables on the row can match it.
            view.setSelected(selected);
        }
    }

    public AudioToneAdapter(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @SuppressWarnings("unchecked")
    public List<ToneItem> getItems() {
        // Unchecked cast; each element is type-checked only when bind casts it to ToneItem.
        return (List<ToneItem>) getDataList();
    }

    public void setItems(List<ToneItem> items) {
        setDataList(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view type is ignored, so every row is inflated from item_audio_tone.
        return new ToneViewHolder(parent);
    }
}
