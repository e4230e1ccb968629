/*
 * Shows a search advice line: the item's advice text followed by an underlined, clickable retry
 * label. Inline tags in that text are turned into spans by ViewUtils.parseTaggedText, using the
 * factory given in bind. Tapping the underlined part calls retryRequest with the item's query
 * through UnderlineClickSpan.
 */
package com.fenrivel.novel.pages.search.holder;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import app.novel.base.text.TagSpanFactory;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.common.view.ext.ViewUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchCategoryAdviceHolder extends BaseSearchHolder<SearchCategoryAdviceHolder.AdviceData> {
    public final Function1<String, Unit> retryRequest;
    public final TextView adviceTextView;

    public SearchCategoryAdviceHolder(ViewGroup parent, Function1<? super String, Unit> retryRequest) {
        super(2131558641, parent);
        this.retryRequest = (Function1<String, Unit>) retryRequest;
        this.adviceTextView = itemView.findViewById(2131362618);
    }

    @Override
    public void bind(SearchCategoryAdviceHolder.AdviceData data, int position) {
        super.bind(data, position);
        String cancelText = getContext().getString(2131889510);
        // The label is wrapped in underline tags so the factory below puts the click span on
        // exactly that part; advice X and label Y give X<underline>Y</underline>.
        String text = new StringBuilder(data.adviceString)
                .append("<underline>").append(cancelText).append("</underline>")
                .toString();

        // Rewrites i tags in the advice text to mi before parsing, so they are styled by the mi
        // span the factory below creates.
        Map<String, String> replaceTagMap = new LinkedHashMap<>();
        replaceTagMap.put("<i>", "<mi>");
        replaceTagMap.put("</i>", "</mi>");
        Spanned spanned = ViewUtils.parseTaggedText(text, replaceTagMap, new TagSpanFactory() {
            @Override
            public Object createSpan(String tag) {
                // Checks the hash and then equals, so only the exact tags mi, mark and underline
                // get a span; any other tag gets null.
                switch (tag.hashCode()) {
                    case 3484:
                        if (tag.equals("mi")) {
                            return new TextAppearanceSpan(getContext(), 2131952031);
                        }
                        break;
                    case 3344077:
                        if (tag.equals("mark")) {
                            return new TextAppearanceSpan(getContext(), 2131952030);
                        }
                        break;
                    case -1026963764:
                        if (tag.equals("underline")) {
                            return new UnderlineClickSpan(SearchCategoryAdviceHolder.this, data);
                        }
                        break;
                }
                return null;
            }
        });

        adviceTextView.setText(spanned);
        // LinkMovementMethod routes taps on the text to the clickable span; without it the retry
        // label would not react.
        adviceTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static final class AdviceData extends BookMallData {
        public final String query;
        public final String adviceString;

        public AdviceData(String query, String adviceString) {
            super(null);
            this.query = query;
            this.adviceString = adviceString;
        }
    }
}
