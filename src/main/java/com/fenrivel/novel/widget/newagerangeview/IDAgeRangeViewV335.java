/*
 * Shows a one-page age-range popup. createFirstPage builds an AgeRangePickerPage with a bold
 * welcome title, a subtitle and button text, and createSecondPage supplies no page. A click on the
 * picker dismisses the view, hands the chosen age range to confirmListener with
 * NovelGender.UNKNOWN, and reports the click through PopupTracker. onShow logs the popup show with
 * the time elapsed since PopupTracker.popupStartTime and schedules a one-second timer whose result
 * PopupTracker handles on the main thread.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.baselib.R;
import com.fenrivel.novel.rpc.model.NovelGender;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import common.app.feature.agegate.track.PopupTracker;
import common.tools.code.helper.FieldUtils;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class IDAgeRangeViewV335 extends AbsNewAgeRangeView {
    public AgeRangePickerPage agePage;

    /**
     * Null until setOnAgeRangeConfirmListener runs; a click before then still dismisses and
     * reports but delivers no age range.
     */
    public IDNewAgeRangeView.AgeRangeConfirmListener confirmListener;

    private final CharSequence getPage1Title() {
        String title = getResources().getString(R.string.agegate_welcome_335);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.agegate_welcome_335)");
        SpannableString spannableTitle = new SpannableString(title);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the bold span covers the whole title
        // from 0 to its length.
        spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 33);
        return spannableTitle;
    }

    @Override
    public void setupPages() {
    }

    @Override
    public int getBackInitVisibility() {
        return 8;
    }

    @Override
    public int getSkipInitVisibility() {
        return 8;
    }

    @Override
    public View createSecondPage() {
        return null;
    }

    @Override
    public View createFirstPage() {
        final AgeRangePickerPage agePicker = new AgeRangePickerPage(getContext(), null, 0, 6);
        agePicker.setOnPageClickedListener(new AgeRangePickerPage.OnPageClickedListener() {
            @Override
            public void onPageClicked() {
                IDAgeRangeViewV335.this.dismiss();
                IDNewAgeRangeView.AgeRangeConfirmListener listener = IDAgeRangeViewV335.this.confirmListener;
                if (listener != null) {
                    // Gender is fixed to UNKNOWN because this variant has no gender page.
                    listener.onConfirm(agePicker.getAgeRange(), NovelGender.UNKNOWN);
                }
                // The age range is read from the picker again for the report, after the listener
                // has run.
                PopupTracker.reportClick(PopupTracker.PAGE_AGE, "next", null, agePicker.getAgeRange(), null, null, 26);
            }
        });
        agePicker.setTitle(getPage1Title());
        String subtitle = agePicker.getResources().getString(R.string.agegate_subtitle_335);
        Intrinsics.checkNotNullExpressionValue(subtitle, "resources.getString(R.string.agegate_subtitle_335)");
        agePicker.setSubTitle(subtitle);
        String agreeBtnText = agePicker.getResources().getString(R.string.agegate_preference_2_btn);
        Intrinsics.checkNotNullExpressionValue(agreeBtnText, "resources.getString(R.st…agegate_preference_2_btn)");
        agePicker.setNextBtn(agreeBtnText);
        this.agePage = agePicker;
        return agePicker;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onShow() {
        EventParams logParams = FieldUtils.createCheckedEventParams("agegate", "popupType", "popup_type", "agegate", "popup_from", "first_launch");
        logParams.put("duration", Long.valueOf(SystemClock.elapsedRealtime() - PopupTracker.popupStartTime));
        EventReporter.report("cold_start_popup_show", logParams);
        // The timer emits once after 1000 ms, subscribed on the io scheduler and delivered to
        // PopupTracker's handlers on the main thread; super.onShow runs only after this logging.
        Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PopupTracker.PopupShowOnNext.INSTANCE, PopupTracker.PopupShowOnError.INSTANCE);
        super.onShow();
    }

    public final void setOnAgeRangeConfirmListener(IDNewAgeRangeView.AgeRangeConfirmListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.confirmListener = listener;
    }

    public IDAgeRangeViewV335(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IDAgeRangeViewV335(Context context, AttributeSet attrs, int defStyle, int i) {
        // Bit 2 of i replaces attrs with null and bit 4 replaces defStyle with 0. For example, i =
        // 6 drops both and i = 4 keeps attrs but zeroes defStyle, which is how the shorter
        // constructors fill defaults.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyle);
    }

    public IDAgeRangeViewV335(Context context) {
        this(context, (AttributeSet) null, 0, 6);
        // The null check on context runs only after the delegated constructors have already used
        // it, because a chained this() call must come first.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public IDAgeRangeViewV335(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
