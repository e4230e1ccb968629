/*
 * A clickable link in the filter tips. A tap opens the feedback page from the account config with
 * the holder's recorder, then reports the click with the tips text.
 */
package app.novel.main.pages.search.holder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenrivel.novel.pages.search.holder.SearchFilterTipsHolder;

import app.novel.biz.pages.search.report.BookReportHelper;
import h.g0.b.x.AccountManager;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** The help center link of the filter tips: opens the feedback (help) page. */
public final class TipsClickSpan extends ClickableSpan {
    public final SearchFilterTipsHolder<?> holder;
    public final SearchFilterTipsHolder.TipsData data;

    public TipsClickSpan(SearchFilterTipsHolder<?> holder, SearchFilterTipsHolder.TipsData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View widget) {
        // The page URL is read from the account config at the moment of the tap, not when the span
        // is made.
        BookReportHelper.openPage$default(BookReportHelper.INSTANCE, widget.getContext(),
                AccountManager.getInstance().getConfig().getFeedbackUrl(), holder.getRecorder(), null, false, 24);
        EventParams params = new EventParams();
        params.put("input_query", data.text);
        EventReporter.report("click_search_help_center", params);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The parent call applies the default link styling first. The text color is then replaced
        // with the app's main color, taken from the holder's context.
        super.updateDrawState(paint);
        paint.setColor(ContextCompat.getColor(holder.getContext(), com.fenrivel.novel.R.color.color_main));
    }
}
