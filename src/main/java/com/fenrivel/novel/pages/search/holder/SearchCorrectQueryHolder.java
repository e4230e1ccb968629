/*
 * Shows a did-you-mean line: a string resource hint, a space, then the suggested query as a
 * clickable span. Tapping the span calls clickListener with the typed text and the suggestion.
 * Binding an item that is not yet shown also registers a pre-draw listener that carries a
 * CorrectQueryShownLogger for that suggestion.
 */
package com.fenrivel.novel.pages.search.holder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.main.pages.search.holder.ShowReportPreDrawListener;
import app.common.util.helper.FieldUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchCorrectQueryHolder extends BaseSearchHolder<SearchCorrectQueryHolder.CorrectQueryData> {
    public final Function2<String, String, Unit> clickListener;
    public final TextView correctQueryTv;

    public SearchCorrectQueryHolder(ViewGroup parent, Function2<? super String, ? super String, Unit> clickMethod) {
        super(2131558643, parent);
        this.clickListener = (Function2<String, String, Unit>) clickMethod;
        this.correctQueryTv = itemView.findViewById(2131362746);
    }

    @Override
    public void bind(SearchCorrectQueryHolder.CorrectQueryData data, int position) {
        super.bind(data, position);
        String correctHint = getContext().getString(2131889540);

        // 获取一个SpannableString，设置点击效果
        final int start = correctHint.length() + 1;
        // The span covers only the suggestion. With a 6-character hint and suggestion abcd, the
        // text is the hint, a space and abcd, so the span runs from 7 to 11 and skips the space.
        final int end = start + data.correctText.length();
        SpannableString spannable = new SpannableString(FieldUtils.newBuilder(correctHint, " ").append(data.correctText).toString());
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickListener.invoke(data.inputText, data.correctText);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Sets a medium sans-serif face and the color_black color over the default link
                // look; super still applies the standard link underline, and the shadow is
                // cleared.
                ds.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                ds.setColor(ContextCompat.getColor(getContext(), com.bytedance.baselib.R.color.color_black));
                ds.clearShadowLayer();
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView correctQueryTv = this.correctQueryTv;
        // findViewById may return null, in which case the text and the tap handling are both
        // skipped.
        if (correctQueryTv != null) {
            correctQueryTv.setText(spannable);
            // LinkMovementMethod routes taps on the text to the clickable span.
            correctQueryTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        CorrectQueryShownLogger correctQueryShownLogger = new CorrectQueryShownLogger(data);
        // The logger is handed over only for items not yet shown; when it runs is up to
        // ShowReportPreDrawListener.
        if (!data.isShown()) {
            itemView.getViewTreeObserver().addOnPreDrawListener(new ShowReportPreDrawListener(data, this, correctQueryShownLogger));
        }
    }

    public static final class CorrectQueryData extends BookMallData {
        public final String inputText;
        public final String correctText;

        public CorrectQueryData(String inputText, String correctText) {
            super(null);
            this.inputText = inputText;
            this.correctText = correctText;
        }
    }
}
