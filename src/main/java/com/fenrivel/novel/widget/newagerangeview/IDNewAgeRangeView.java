/*
 * Runs a two-step preference popup in which the first page picks a gender and the second an age
 * range. Tapping next on the gender page, or closing it, moves to the age page and logs a gender
 * click. The two paths differ only in the skip flag set on the gender page and the clicked_content
 * value. Confirming the age page dismisses the view and sends the age range with the selected
 * gender, or UNKNOWN, to confirmListener. onAgePageShown logs the age popup show at most once per
 * view through agePopupShown, though both paths call it.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.baselib.R;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import common.app.feature.agegate.track.PopupTracker;
import common.tools.code.helper.FieldUtils;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class IDNewAgeRangeView extends AbsNewAgeRangeView {
    /**
     * Set on the first onAgePageShown and never cleared here, so reaching the age page again does
     * not report another show.
     */
    public boolean agePopupShown;
    public AgeRangeConfirmListener confirmListener;
    public AgeRangePickerPage agePage;
    public GenderPickerPage genderPage;

    @Override
    public void setupPages() {
        // Puts the view on the gender page, fires the gender-page hook and then sets that page's
        // buttons.
        animateToFirstPage();
        onGenderPageShown();
        updateFirstPageButtons();
    }

    @Override
    public int getSkipInitVisibility() {
        return 0;
    }

    @Override
    public int getBackInitVisibility() {
        return 8;
    }

    @Override
    public View createFirstPage() {
        final GenderPickerPage genderPicker = new GenderPickerPage(getContext(), null, 0, 6);
        genderPicker.setOnPageClickedListener(new GenderPickerPage.OnPageClickedListener() {
            @Override
            public void onPageClicked() {
                // Moving to the age page first means the age popup's show event is reported before
                // this click event.
                IDNewAgeRangeView.this.onAgePageShown();
                IDNewAgeRangeView.this.animateToSecondPage();
                IDNewAgeRangeView.this.updateSecondPageButtons();
                NovelGender curGender = genderPicker.getCurGender();
                EventParams logParams = FieldUtils.createEventParams("popup_type", "gender", "clicked_content", "next");

                // MALE logs "male", FEMALE "female" and BOTH "both". UNKNOWN, any other value
                // without a case, or a null gender logs as an empty string.
                String curGenderStr = "";
                if (curGender != null) {
                    switch (curGender) {
                        case MALE:
                            curGenderStr = "male";
                            break;
                        case FEMALE:
                            curGenderStr = "female";
                            break;
                        case BOTH:
                            curGenderStr = "both";
                            break;
                    }
                }

                logParams.put("gender", curGenderStr);
                logParams.put("type", (Object) null);
                EventReporter.report("cold_start_gender_popup_click", logParams);
                // Next clears the skip flag, whereas onClose sets it, so the page records which
                // path led to the age page.
                genderPicker.setSkip(false);
            }
        });
        genderPicker.setTitle(getPage1Title());
        this.genderPage = genderPicker;
        return genderPicker;
    }

    @Override
    public View createSecondPage() {
        final AgeRangePickerPage agePicker = new AgeRangePickerPage(getContext(), null, 0, 6);
        agePicker.setOnPageClickedListener(new AgeRangePickerPage.OnPageClickedListener() {
            @Override
            public void onPageClicked() {
                IDNewAgeRangeView.this.dismiss();
                AgeRangeConfirmListener listener = IDNewAgeRangeView.this.confirmListener;
                if (listener != null) {
                    AgeRange ageRange = agePicker.getAgeRange();

                    // Gender comes from getSelectedGender, not the getCurGender value used in the
                    // click logs, and a missing page or null selection falls back to UNKNOWN.
                    GenderPickerPage page2 = IDNewAgeRangeView.this.genderPage;
                    NovelGender gender = NovelGender.UNKNOWN;
                    if (page2 != null) {
                        NovelGender selectedGender = page2.getSelectedGender();
                        if (selectedGender != null) {
                            gender = selectedGender;
                        }
                    }
                    listener.onConfirm(ageRange, gender);
                }
                // The click is reported whether or not a listener is set, with the age range read
                // from the picker again.
                PopupTracker.reportClick(PopupTracker.PAGE_AGE, "next", null, agePicker.getAgeRange(), null, null, 26);
            }
        });
        agePicker.setTitle(getPage2Title());
        this.agePage = agePicker;
        return agePicker;
    }

    private CharSequence getPage1Title() {
        String title = getResources().getString(R.string.agegate_preference_1_title);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st…egate_preference_1_title)");
        String sb = FieldUtils.concat(title, ' ', "(1/2)");
        SpannableString spannableTitle = new SpannableString(sb);
        // The grey span starts where "(1/2)" first occurs in sb and runs to its end, while the
        // bold span covers the first title.length() characters; flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_888888)), StringsKt.indexOf(sb, "(1/2)", 0, false), sb.length(), 33);
        spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 33);
        return spannableTitle;
    }

    private CharSequence getPage2Title() {
        String title = getResources().getString(R.string.agegate_preference_2_title);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st…egate_preference_2_title)");
        // Same layout as getPage1Title, with the "(2/2)" marker and the second-page string.
        String sb = FieldUtils.concat(title, ' ', "(2/2)");
        SpannableString spannableTitle = new SpannableString(sb);
        spannableTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_888888)), StringsKt.indexOf(sb, "(2/2)", 0, false), sb.length(), 33);
        spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 33);
        return spannableTitle;
    }

    @Override
    public void onClose() {
        // Closing the gender page does not dismiss the popup. It advances to the age page as next
        // does, but marks the gender page as skipped and logs clicked_content close.
        onAgePageShown();
        animateToSecondPage();
        updateSecondPageButtons();

        GenderPickerPage page = this.genderPage;
        if (page != null) {
            page.setSkip(true);
        }

        GenderPickerPage page2 = this.genderPage;
        // The page is null if createFirstPage has not run, in which case the gender logs as an
        // empty string.
        NovelGender curGender = page2 != null ? page2.getCurGender() : null;


        EventParams logParams = FieldUtils.createEventParams("popup_type", "gender", "clicked_content", "close");
        String curGenderStr = "";
        if (curGender != null) {
            switch (curGender) {
                case MALE:
                    curGenderStr = "male";
                    break;
                case FEMALE:
                    curGenderStr = "female";
                    break;
                case BOTH:
                    curGenderStr = "both";
                    break;
            }
        }

        logParams.put("gender", curGenderStr);
        logParams.put("type", (Object) null);
        EventReporter.report("cold_start_gender_popup_click", logParams);
    }

    @Override
    public void onAgePageShown() {
        super.onAgePageShown();
        if (!this.agePopupShown) {
            this.agePopupShown = true;
            // Same show event and one-second timer as IDAgeRangeViewV335.onShow, emitted here on
            // the first arrival at the age page.
            EventParams logParams = FieldUtils.createCheckedEventParams("agegate", "popupType", "popup_type", "agegate", "popup_from", "first_launch");
            logParams.put("duration", Long.valueOf(SystemClock.elapsedRealtime() - PopupTracker.popupStartTime));
            EventReporter.report("cold_start_popup_show", logParams);
            Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PopupTracker.PopupShowOnNext.INSTANCE, PopupTracker.PopupShowOnError.INSTANCE);
        }
    }

    @Override
    public void onShow() {
        // Reports the gender popup show after super.onShow, on every call, unlike the once-only
        // age show in onAgePageShown.
        super.onShow();
        int i = 3 & 1;
        int i2 = 3 & 2;
        EventParams logParams2 = new EventParams();
        logParams2.put("type", (Object) null);
        logParams2.put("popup_type", "gender");
        logParams2.put("tab_name", (Object) null);
        EventReporter.report("cold_start_gender_popup_show", logParams2);
    }

    public final void setOnAgeRangeConfirmListener(AgeRangeConfirmListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.confirmListener = listener;
    }

    public IDNewAgeRangeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IDNewAgeRangeView(Context context, AttributeSet attrs, int defStyle, int i) {
        // Bit 2 nulls attrs and bit 4 zeroes defStyle, so i = 6 from the one-argument constructor
        // drops both and i = 4 keeps attrs.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyle);
    }

    public IDNewAgeRangeView(Context context) {
        this(context, (AttributeSet) null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public IDNewAgeRangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Receives the chosen age range and gender when the age page is confirmed; IDAgeRangeViewV335
     * also uses it and always passes UNKNOWN.
     */
    public interface AgeRangeConfirmListener {
        void onConfirm(AgeRange ageRange, NovelGender gender);
    }
}
