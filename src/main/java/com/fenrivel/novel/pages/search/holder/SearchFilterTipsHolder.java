/*
 * Shows a tips line in search results whose trailing help-center text is a clickable span tied to
 * the bound data. The layout is chosen by showAltStyle, and binding builds the text from two
 * string resources, then enables link movement so the span can receive taps. The TipsData
 * subclasses differ only by type.
 */
package com.fenrivel.novel.pages.search.holder;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.main.pages.search.holder.TipsClickSpan;

public final class SearchFilterTipsHolder<T extends SearchFilterTipsHolder.TipsData> extends BaseSearchHolder<T> {
    public final TextView tipsView;

    public SearchFilterTipsHolder(ViewGroup parent, boolean showAltStyle) {
        super(showAltStyle ? 2131558647 : 2131558646, parent);
        this.tipsView = (TextView) this.itemView.findViewById(2131364642);
    }

    @Override
    public void bindData(T data, int position) {
        super.bindData(data, position);
        TextView textView = this.tipsView;
        if (textView != null) {
            String tips1 = this.getContext().getString(2131889531);
            String helpCenter = this.getContext().getString(2131889532);
            SpannableString spanStr = new SpannableString((tips1 + " " + helpCenter));
            // Only the help center part after the separating space is clickable
            int index = tips1.length() + 1;
            // Example: with tips1 ten characters long, the span covers offsets 11 up to 11 plus
            // the length of helpCenter. Flags 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            int end = helpCenter.length() + index;
            int flags = 33;
            spanStr.setSpan(new TipsClickSpan(this, data), index, end, flags);
            textView.setText(spanStr);
        }

        TextView movementView = this.tipsView;
        if (movementView != null) {
            // LinkMovementMethod routes taps on the text to the clickable spans in it; without it
            // the span above would not react.
            movementView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    public static class TipsData extends BookMallData {
        public String text = "";

        public TipsData() {
            super(null);
        }
    }

    public static final class TipsHeaderData extends TipsData {
    }

    public static final class TipsContentData extends TipsData {
    }
}
