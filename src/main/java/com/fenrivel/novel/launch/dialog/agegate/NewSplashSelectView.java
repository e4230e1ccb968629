/*
 * Builds the first-launch age gate and interest picker as one layout. The constructor inflates it,
 * looks up the age page, the category page and their controls, and attaches listeners to the age
 * picker and the confirm and skip buttons. playEntryAnimation fades and slides the age page in and
 * reports a popup-show event. When that slide ends, it calls showCategoryPage. showCategoryPage
 * builds a fixed list of twelve categories, requests each cover image, fills a two-column grid and
 * wires the count text, next button and item clicks. It then shows the category page and shifts it
 * one screen width to the right. The listener classes are handed this view, and its fields are
 * public.
 */
package com.fenrivel.novel.launch.dialog.agegate;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.novel.base.anim.CubicBezierInterpolator;
import lib.novel.base.report.EventReporter;
import lib.novel.base.event.EventParams;
import app.core.base.util.ScreenUtils;
import common.app.feature.agegate.track.PopupTracker;
import app.novel.biz.splash.dialog.agegate.AgeSelectedListener;
import app.novel.biz.splash.dialog.agegate.ConfirmClickListener;
import app.novel.biz.splash.dialog.agegate.SkipClickListener;
import app.novel.biz.splash.dialog.agegate.CategoryAnimatorListener;
import app.novel.biz.splash.dialog.agegate.SelectedCountClickAction;
import app.novel.biz.splash.dialog.agegate.NextClickAction;
import app.novel.biz.splash.dialog.agegate.CategoryClickListener;
import app.novel.biz.splash.dialog.agegate.SplashEventListener;
import lib.novel.feature.navigation.ReportHelper;
import app.novel.biz.text.SpanUtils;
import common.ui.view.util.ViewUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.R;
import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;
import com.fenrivel.novel.widget.category.dialog.CategoryPreferAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class NewSplashSelectView extends ConstraintLayout {
    /**
     * Base animation length in milliseconds, set to 300 in the constructor. The entry fade uses
     * half of it (150 ms) and the entry slide uses all of it.
     */
    public long animDuration;
    /**
     * Stays null until showCategoryPage creates an adapter from the category list.
     */
    public CategoryPreferAdapter adapter;
    public boolean initialized;
    public List<CategoryPreferAdapter.CategoryItem> categoryData;
    /**
     * Stays null until setOnSplashEventClickListener is called.
     */
    public SplashEventListener splashEventListener;

    /**
     * Cubic Bezier easing with control points (0.36, 0) and (0.4, 1). Only the entry slide uses
     * it.
     */
    public CubicBezierInterpolator interpolator;
    public View agePage;
    public AgePickerSelector agePicker;
    public RecyclerView categoryRecycler;
    public TextView confirmButton;
    public TextView skipButton;
    public TextView titleText;
    public TextView selectedCountText;
    public TextView nextButton;
    public View categoryPage;
    public TextView tipsText;

    public NewSplashSelectView(Context context) {
        this(context, null, 0);
    }

    public NewSplashSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here with defStyleAttr 0, so every instance inflates the
     * same layout and attaches the same listeners.
     */
    public NewSplashSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animDuration = 300L;
        interpolator = new CubicBezierInterpolator(0.36, 0.0, 0.4, 1.0);

        // Inflating with this view as the root attaches the layout's children directly under this
        // ConstraintLayout. The findViewById calls below need that to find them.
        LayoutInflater.from(getContext()).inflate(2131558982, this);
        // Any lookup can return null if the layout lacks that id, which is why each later use of
        // these fields is null-checked.
        agePage = findViewById(2131363675);
        categoryPage = findViewById(2131363676);
        agePicker = findViewById(2131361944);
        categoryRecycler = findViewById(2131363828);
        confirmButton = findViewById(2131364535);
        skipButton = findViewById(2131364557);
        titleText = findViewById(2131364514);
        selectedCountText = findViewById(2131364547);
        nextButton = findViewById(2131364636);
        tipsText = findViewById(2131364500);
        TextView tipsText = this.tipsText;
        if (tipsText != null) {
            setBottomTipsText(tipsText);
        }
        TextView titleText = this.titleText;
        if (titleText != null) {
            // Sets the interest title on one line, using the string with its line breaks removed.
            titleText.setText(this.getCategoryTitle());
        }


        AgePickerSelector agePicker = this.agePicker;
        if (agePicker != null) {
            // The age picker reports selections to an AgeSelectedListener that holds this view.
            agePicker.setAgeSelectListener(new AgeSelectedListener(this));
        }

        TextView confirmButton = this.confirmButton;
        if (confirmButton != null) {
            ViewUtils.setClickListener(confirmButton, new ConfirmClickListener(this));
        }

        TextView skipView = this.skipButton;
        if (skipView != null) {
            ViewUtils.setClickListener(skipView, new SkipClickListener(this));
        }

    }


    /**
     * Passes the terms-of-service action first and the privacy-policy action second to
     * SpanUtils.setLinkSpans for the bottom tips text.
     */
    private void setBottomTipsText(TextView textView) {
        Function0<Unit> ts_click = new TermsOfServiceAction();

        Function0<Unit> ps_click = new PrivacyPolicyAction();

        SpanUtils.setLinkSpans(textView, ts_click, ps_click);
        return;
    }

    /**
     * Replaces every "\n" in the localized title with a space, matching case-sensitively. For
     * example, "Pick your\ninterests" becomes "Pick your interests".
     */
    private String getCategoryTitle() {
        String string = this.getContext().getString(R.string.Newcomer_interest_title_new);
        return StringsKt.replace(string, "\n", " ", false);
    }


    /**
     * Runs two animations on the age page at once: a fade from alpha 0 to 1, and a slide from 10
     * dp below to its resting place. Only the end of the slide leads on to the category page.
     */
    @SuppressLint(value = {"ObjectAnimatorBinding"})
    public final void playEntryAnimation()
    {


        ObjectAnimator animator1 = ObjectAnimator.ofFloat(agePage, "alpha", 0F, 1F);
        // With the default 300 ms duration, the fade lasts 300 / 2 = 150 ms, so it finishes
        // halfway through the slide.
        animator1.setDuration(this.animDuration / (long)2);
        animator1.start();

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(
                this.agePage, "translationY", ScreenUtils.dpToPx(BaseApplication.getAppContext(), 10f), 0f);
        animator2.setDuration(this.animDuration);
        animator2.setInterpolator(this.interpolator);
        animator2.start();
        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator)
            {
                return;
            }

            @Override
            public void onAnimationEnd(Animator animator)
            {
                // The category page is built only when the slide ends. A cancelled slide does
                // nothing, so the category page is then never set up.
                showCategoryPage(NewSplashSelectView.this);
                return;
            }

            @Override
            public void onAnimationCancel(Animator animator)
            {
                return;
            }

            @Override
            public void onAnimationRepeat(Animator animator)
            {
                return;
            }
        });
        // Report the age-gate popup together with the time elapsed since the cold start.
        EventParams params = new EventParams();
        // Both values are fixed: this view reports only the age-gate popup on first launch.
        params.put("popup_type", "agegate");
        params.put("popup_from", "first_launch");
        // This is the milliseconds since PopupTracker.popupStartTime, measured on the same
        // elapsedRealtime clock. For example, a start at 5000 and a show at 7300 reports 2300.
        params.put("duration", SystemClock.elapsedRealtime() - PopupTracker.popupStartTime);
        EventReporter.report("cold_start_popup_show", params);
        // Waits 1000 ms, then runs PopupTracker's show handlers on the main thread, with its error
        // handler taking any failure.
        Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(PopupTracker.PopupShowOnNext.INSTANCE, PopupTracker.PopupShowOnError.INSTANCE);
        return;
    }

    /**
     * Returns 0 when the page view is missing, and also before layout, when getHeight is still 0.
     */
    public final int getAgeGatePageHeight() {
        return this.agePage != null ? this.agePage.getHeight() : 0;
    }

    /**
     * Falls back to AgeRange.Unknown when there is no picker or the picker returns null, so
     * callers never get null.
     */
    public final AgeRange getAgeRange() {
        AgeRange ageRange = this.agePicker != null ? this.agePicker.getAgeRange() : null;
        return ageRange != null ? ageRange : AgeRange.Unknown;
    }

    public final void setOnSplashEventClickListener(SplashEventListener splashEventListener)
    {
        this.splashEventListener = splashEventListener;
    }


    /**
     * Same rules as getAgeGatePageHeight: 0 when the view is missing or not yet laid out.
     */
    public final int getCategoryPageHeight() {
        return this.categoryPage != null ? this.categoryPage.getHeight() : 0;
    }


    /**
     * Returns a new list on every call, holding twelve fixed items in display order. Each item
     * takes a localized label, an English value, a numeric id, a cover image address and a
     * resource id.
     */
    private List<CategoryPreferAdapter.CategoryItem> getCategoryData() {
        List<CategoryPreferAdapter.CategoryItem> categoryData = new ArrayList();
        String tag = this.getContext().getString(R.string.Newcomer_interest_romance);
        String value = "Romance";
        String cover= "http://images.reader.example/obj/novel-images-sg/img_410_romance.png";
        CategoryPreferAdapter.CategoryItem info = new CategoryPreferAdapter.CategoryItem(tag, value, 2L, cover, 2131100174);
        categoryData.add(info);

        tag = this.getContext().getString(R.string.Newcomer_interest_kickass);
        value = "Kickass Heroine";
        cover = "http://images.reader.example/obj/novel-images-sg/img_410_kickass.png";
        info = new CategoryPreferAdapter.CategoryItem(tag, value, 39L, cover, 2131100175);
        categoryData.add(info);

        tag = this.getContext().getString(R.string.Newcomer_interest_billionaire);
        value = "Billionaire";
        cover = "http://images.reader.example/obj/novel-images-sg/img_410_billonare.png";
        info = new CategoryPreferAdapter.CategoryItem(tag, value, 16L, cover, 2131100172);
        categoryData.add(info);

        tag = this.getContext().getString(R.string.Newcomer_interest_teen);
        value = "Teen Fic";
        cover = "http://images.reader.example/obj/novel-images-sg/img_410_teenfic2.png";
        info = new CategoryPreferAdapter.CategoryItem(tag, value, 17L, cover, 2131100173);
        categoryData.add(info);

        tag = this.getContext().getString(R.string.Newcomer_interest_arranged);
        value = "Arranged Marriage";
        cover = "http://images.reader.example/obj/novel-images-sg/img_425_arranged.png";
        info = new CategoryPreferAdapter.CategoryItem(tag, value, 104L, cover, 2131100173);
        categoryData.add(info);

        tag = this.getContext().getString(R.string.Newcomer_interest_male);
        value = "Male Lead";
        cover = "http://images.reader.example/obj/novel-images-sg/img_410_malelead.png";
        info = new CategoryPreferAdapter.CategoryItem(tag, value, 19L, cover, 2131100172);
        categoryData.add(info);

        tag = this.getContext().getString(R.string.Newcomer_interest_mafia);
        value = "Mafia";
        cover = "http://images.reader.example/obj/novel-images-sg/img_410_mafia.png";
        info = new CategoryPreferAdapter.CategoryItem(tag, value, 40L, cover, 2131100176);
        categoryData.add(info);

        tag = this.getContext().getString(R.string.Newcomer_interest_horor);
        value = "Horror";
        cover = "http://images.reader.example/obj/novel-images-sg/img_410_horror2.png";
        info = new CategoryPreferAdapter.CategoryItem(tag, value, 6L, cover, 2131100173);
        categoryData.add(info);

        tag = this.getContext().getString(R.string.Newcomer_interest_contract);
        value = "Contract Love";
        cover = "http://images.reader.example/obj/novel-images-sg/img_425_contract.png";
        info = new CategoryPreferAdapter.CategoryItem(tag, value, 24L, cover, 2131100174);
        categoryData.add(info);

        tag = this.getContext().getString(R.string.Newcomer_interest_humor);
        value = "Humor";
        cover = "http://images.reader.example/obj/novel-images-sg/img_410_humor.png";
        info = new CategoryPreferAdapter.CategoryItem(tag, value, 10L, cover, 2131100176);
        categoryData.add(info);

        tag = this.getContext().getString(R.string.Newcomer_interest_affair);
        value = "Affair";
        cover = "http://images.reader.example/obj/novel-images-sg/img_425_affair.png";
        info = new CategoryPreferAdapter.CategoryItem(tag, value, 71L, cover, 2131100173);
        categoryData.add(info);

        tag = this.getContext().getString(R.string.Newcomer_interest_modern);
        value = "Modern Love";
        cover = "http://images.reader.example/obj/novel-images-sg/img_425_modern.png";
        info = new CategoryPreferAdapter.CategoryItem(tag, value, 79L, cover, 2131100175);
        categoryData.add(info);

        return categoryData;
    }



    /**
     * Builds spacing for a two-column grid. The spacing is 8 dp, the usable width is the screen
     * width minus 16 dp, and there is a side padding. For example, on a 1080 px screen at density
     * 3, the side padding is (1080 - 144) / 2 = 468 and the width is 1080 - 48 = 1032. Integer
     * division drops any odd pixel.
     */
    private RecyclerView.ItemDecoration getGridItemDecoration() {
        int screenWidth = ScreenUtils.getScreenWidth(this.getContext());
        int textPaddingLeftRight = (screenWidth - ScreenUtils.dpToPx(this.getContext(), 48.0F)) / 2;
        return new FixedPaddingGridItemDecoration(
                2, ScreenUtils.dpToPx(this.getContext(), 8.0F),
                screenWidth - ScreenUtils.dpToPx(this.getContext(), 16.0F), textPaddingLeftRight,
                ScreenUtils.dpToPx(this.getContext(), 8.0F), 0, ScreenUtils.dpToPx(this.getContext(), 8.0F));
    }

    /**
     * Takes the view as a parameter because it is called from the entry animation's listener. Each
     * call builds a new category list and adapter and replaces the previous ones.
     */
    public static final void showCategoryPage(final NewSplashSelectView view)
    {
        List<CategoryPreferAdapter.CategoryItem> categoryData = view.getCategoryData();
        CategoryPreferAdapter adapter_ = new CategoryPreferAdapter(categoryData);
        view.adapter = adapter_;
        // Wraps each category's cover URL in an ImageRequest and hands it on, one per category,
        // before the grid is attached.
        Iterator<CategoryPreferAdapter.CategoryItem> iterator = categoryData.iterator();
        while (iterator.hasNext())
        {
            CategoryPreferAdapter.CategoryItem categoryData_ = iterator.next();
            com.facebook.imagepipeline.request.ImageRequest eventData = com.facebook.imagepipeline.request.ImageRequest.fromUri(categoryData_.coverUrl);
            cs0.c.a().C(eventData, null);
        }

        RecyclerView recycler = view.categoryRecycler;
        if (recycler != null)
        {
            // The adapter goes on first, then the two-column GridLayoutManager, then the item
            // decoration. Each step is skipped if the recycler view is missing.
            recycler.setAdapter(view.adapter);
        }

        recycler = view.categoryRecycler;
        if (recycler != null)
        {
            recycler.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        }

        recycler = view.categoryRecycler;
        if (recycler != null)
        {
            recycler.addItemDecoration(view.getGridItemDecoration());
        }

        TextView countText = view.selectedCountText;
        if (countText != null)
        {
            // Starts the counter at zero of five, appending "(0/5)" to the localized label.
            countText.setText(view.getContext().getString(2131886108) + " (0/5)");
        }

        countText = view.selectedCountText;
        if (countText != null)
        {
            // The count text and the next button each get an action object that holds this view.
            ViewUtils.setClickListener(countText, new SelectedCountClickAction(view));
        }

        TextView nextView = view.nextButton;
        if (nextView != null)
        {
            ViewUtils.setClickListener(nextView, new NextClickAction(view));
        }

        CategoryPreferAdapter categoryAdapter = view.adapter;
        if (categoryAdapter != null)
        {
            // Item taps go to a CategoryClickListener that holds this view.
            categoryAdapter.setItemClickListener(new CategoryClickListener(view));
        }

        final float screenWidth = (float)
                ScreenUtils.getScreenWidth(BaseApplication.getAppContext());

        View categoryPage = view.categoryPage;
        if (categoryPage != null)
        {
            // The value 0 is View.VISIBLE, so the page can be drawn before the offset animation
            // runs.
            categoryPage.setVisibility(0);
        }

        // Moves the category page one screen width to the right before it is shown.
        ObjectAnimator animator1 =
                ObjectAnimator.ofFloat(view.categoryPage, "translationX", 0.0F, screenWidth);
        // A 1 ms duration makes the shift almost immediate. The CategoryAnimatorListener is
        // attached to this animator after start.
        animator1.setDuration(1L);
        animator1.start();
        animator1.addListener(new CategoryAnimatorListener(view));
    }

    /**
     * Opens the terms-of-service page in the app's web view through ReportHelper.reportOpen. It
     * then reports a terms_of_service click on the age page with the current age range, or Unknown
     * when none is available. It returns Unit because it implements a Kotlin Function0.
     */
    private final class TermsOfServiceAction extends Lambda implements Function0 {
        public Object invoke() {
            ReportHelper.reportOpen(ReportHelper.instance, BaseApplication.getAppContext(), "readerapp4171://webview?url=https%3A%2F%2Fapi.reader.example%2Fapp%2Ffeoffline%2Freader%2Fpage%2Fservice-terms%2Findex.html", null, null, false, 28);
            AgePickerSelector agePicker = NewSplashSelectView.this.agePicker;
            AgeRange ageRange = agePicker != null ? agePicker.getAgeRange() : null;
            if (ageRange == null) {
                ageRange = AgeRange.Unknown;
            }

            PopupTracker.reportClick(PopupTracker.PAGE_AGE, "terms_of_service", "first_launch", ageRange, null, null, 24);
            return Unit.INSTANCE;
        }

        /**
         * Passes an arity of 0 to Kotlin's Lambda base class, matching Function0's zero arguments.
         */
        TermsOfServiceAction() {
            super(0);
        }
    }

    /**
     * Same steps as TermsOfServiceAction, but it opens the privacy-policy page and reports the
     * click as privacy_policy.
     */
    private final class PrivacyPolicyAction extends Lambda implements Function0 {
        public Object invoke() {
            ReportHelper.reportOpen(ReportHelper.instance, BaseApplication.getAppContext(), "readerapp4171://webview?url=https%3A%2F%2Fapi.reader.example%2Fapp%2Ffeoffline%2Freader%2Fpage%2Fprivacy-policy%2Findex.html", null, null, false, 28);
            AgePickerSelector agePicker = NewSplashSelectView.this.agePicker;
            AgeRange ageRange = agePicker != null ? agePicker.getAgeRange() : null;
            if (ageRange == null) {
                ageRange = AgeRange.Unknown;
            }

            PopupTracker.reportClick(PopupTracker.PAGE_AGE, "privacy_policy", "first_launch", ageRange, null, null, 24);
            return Unit.INSTANCE;
        }

        /**
         * Arity 0, as in TermsOfServiceAction.
         */
        PrivacyPolicyAction() {
            super(0);
        }
    }




}
