/*
 * Click span for the retry label of SearchCategoryAdviceHolder: a tap calls the holder's
 * retryRequest with the item's query. Drawing keeps the standard link underline from super, but
 * replaces the link color with color_888888 and clears any shadow.
 */
package com.fenrivel.novel.pages.search.holder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.baselib.R;

public final class UnderlineClickSpan extends ClickableSpan {
    public final SearchCategoryAdviceHolder holder;
    public final SearchCategoryAdviceHolder.AdviceData data;

    public UnderlineClickSpan(SearchCategoryAdviceHolder holder, SearchCategoryAdviceHolder.AdviceData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        this.holder.retryRequest.invoke(this.data.query);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(ContextCompat.getColor(this.holder.getContext(), R.color.color_888888));
        textPaint.clearShadowLayer();
    }
}
