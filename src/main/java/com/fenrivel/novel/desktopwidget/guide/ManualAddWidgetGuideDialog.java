/*
 * Shows a bottom dialog with a three-page guide for adding a home-screen widget by hand, with the
 * last page's image picked by the widget type. A ViewPager2 shows the pages, and its adapter loads
 * each page image from the configured CDN prefix. Each page selection sets the title, description
 * and action button text, rebinds the button's click handler, redraws the indicator dots and
 * reports a show event. An auto-play task on a main-looper handler moves forward every 8 seconds
 * until the user swipes or the last page is reached. The autoScrolling flag tells the page
 * callback whether a change came from auto play.
 */
package com.fenrivel.novel.desktopwidget.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.R;
import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.collections.CollectionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import shared.common.helper.util.FieldUtils;
import shared.image.drawee.scale.ScaleTypes;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import shared.novel.base.ui.dialog.BaseDialog;
import lib.novel.base.util.AppLogger;
import app.core.base.util.ScreenUtils;
import shared.novel.business.activity.ActivityStackManager;
import shared.novel.business.image.ImageLoader;
import shared.novel.business.widget.WidgetType;
import shared.novel.business.widget.guide.CloseClickListener;
import shared.novel.business.widget.guide.GuidePage;
import shared.novel.business.widget.guide.IndicatorRefreshTask;

import java.util.List;

public final class ManualAddWidgetGuideDialog extends BaseDialog {
    /**
     * Fixed list of three pages built in the constructor; both the page callback and auto play use
     * its size as the page count.
     */
    public final List<GuidePage> pages;
    public final WidgetType widgetType;
    public final Handler handler;
    /**
     * Runs on the main-looper handler and posts itself again, so one post from onCreate keeps it
     * going until it cancels itself or the callback removes it.
     */
    public final Runnable autoPlayTask;
    public ViewPager2 viewPager;
    /**
     * Set to true just before each auto advance and cleared after each selection is handled. A
     * selection that finds it false counts as a user action. It starts as true, so a selection
     * before any auto advance does not stop auto play.
     */
    public boolean autoScrolling;

    public ManualAddWidgetGuideDialog(WidgetType widgetType, Context context) {
        super(context, R.style.SSDialogTheme);
        this.widgetType = widgetType;
        // The last page's image depends on the kind of widget being added.
        String lastPageImage;
        // Ordinals 0 to 3 each choose an image, and any other ordinal throws
        // NoWhenBranchMatchedException, so the dialog cannot be built for an unknown type.
        switch (widgetType.ordinal()) {
            case 0:
                lastPageImage = "manual_add_widget_guide_img_3_book_shelf.png";
                break;
            case 1:
                lastPageImage = "manual_add_widget_guide_img_3_singlebook_small.png";
                break;
            case 2:
                lastPageImage = "manual_add_widget_guide_img_3_singlebook_big.png";
                break;
            case 3:
                lastPageImage = "img_440_app_widget_gold_tasks_manual_guide.png";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Only the last page has ClickType.DONE, so only its button closes the dialog. The first
        // two use NEXT and move the pager on.
        this.pages = CollectionsKt.listOf(new GuidePage[]{
                new GuidePage("manual_add_widget_guide_img_1.png", R.string.ss_appwidget_guide_title, R.string.ss_appwidget_guide_abstain_guide_desc1, R.string.ss_appwidget_guide_abstain_guide_btn1, GuidePage.ClickType.NEXT),
                new GuidePage("manual_add_widget_guide_img_2.png", R.string.ss_appwidget_guide_title, R.string.ss_appwidget_guide_abstain_guide_desc2, R.string.ss_appwidget_guide_abstain_guide_btn2, GuidePage.ClickType.NEXT),
                new GuidePage(lastPageImage, R.string.ss_appwidget_guide_title, R.string.ss_appwidget_guide_abstain_guide_desc3, R.string.ss_appwidget_guide_btn_add_widget, GuidePage.ClickType.DONE)
        });
        this.autoScrolling = true;
        this.handler = new Handler(Looper.getMainLooper());
        // Moves to the next page every 8 seconds and stops once the last page is shown.
        this.autoPlayTask = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppLogger.info("ManualAddWidgetGuideDialog", "autoPlayTask");
                ViewPager2 pager = ManualAddWidgetGuideDialog.this.viewPager;
                if (pager != null) {
                    ManualAddWidgetGuideDialog dialog = ManualAddWidgetGuideDialog.this;
                    // With three pages, auto play moves from item 0 to 1 and from 1 to 2. At item
                    // 2, 2 + 1 = 3 is not below 3, so the task removes itself and returns without
                    // posting again.
                    if (pager.getCurrentItem() + 1 >= dialog.pages.size()) {
                        dialog.handler.removeCallbacks(this);
                        return;
                    } else {
                        // Setting the flag before setCurrentItem lets onPageSelected treat this
                        // change as auto play and keep the task alive.
                        dialog.autoScrolling = true;
                        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    }
                }
                // Also runs when viewPager is still null, so the task keeps waiting in 8-second
                // steps until onCreate has set the pager.
                ManualAddWidgetGuideDialog.this.handler.postDelayed(this, 8000L);
            }
        };
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView on
        // the next line.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_manual_add_widget_guide);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height. Gravity 80
            // is Gravity.BOTTOM, which pins the dialog to the screen bottom with the bottom-sheet
            // animation and a half dim behind it.
            window.setLayout(-1, -2);
            window.setType(1000);
            window.setGravity(80);
            window.setWindowAnimations(R.style.Animation_SSAppTheme_BottomDialog);
            window.setDimAmount(0.5f);
        }
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new CloseClickListener(this));
        this.viewPager = (ViewPager2) findViewById(R.id.vp_pages);
        final LinearLayout indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
        GuidePageAdapter guidePageAdapter = new GuidePageAdapter();
        guidePageAdapter.setDataList(this.pages);
        ViewPager2 pagerForAdapter = this.viewPager;
        if (pagerForAdapter != null) {
            pagerForAdapter.setAdapter(guidePageAdapter);
        }
        ViewPager2 pagerForCallback = this.viewPager;
        if (pagerForCallback != null) {
            // All per-page UI and click wiring happens here, not in the adapter, because the
            // title, description and button sit outside the pager and change with the selected
            // page.
            pagerForCallback.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
                public void onPageSelected(final int i) {
                    super.onPageSelected(i);
                    // Guards pages.get(i) against a position past the end of the list.
                    if (i >= ManualAddWidgetGuideDialog.this.pages.size()) {
                        return;
                    }
                    AppLogger.info("ManualAddWidgetGuideDialog", FieldUtils.newBuilder("onPageSelected position = ", i, " isAutoScroll = ").append(ManualAddWidgetGuideDialog.this.autoScrolling).toString());
                    ManualAddWidgetGuideDialog dialog = ManualAddWidgetGuideDialog.this;
                    // A page change not caused by the auto play means the user swiped, so auto play stops.
                    if (!dialog.autoScrolling) {
                        dialog.handler.removeCallbacks(dialog.autoPlayTask);
                    }
                    // Cleared on every selection. Any later change not started by auto play,
                    // whether a swipe or a Next button tap, therefore cancels auto play.
                    ManualAddWidgetGuideDialog.this.autoScrolling = false;
                    final GuidePage page = ManualAddWidgetGuideDialog.this.pages.get(i);
                    ((TextView) ManualAddWidgetGuideDialog.this.findViewById(R.id.tv_title)).setText(page.titleResId);
                    ((TextView) ManualAddWidgetGuideDialog.this.findViewById(R.id.tv_desc)).setText(page.descResId);
                    ((TextView) ManualAddWidgetGuideDialog.this.findViewById(R.id.tv_action)).setText(page.buttonResId);
                    TextView textView = (TextView) ManualAddWidgetGuideDialog.this.findViewById(R.id.tv_action);
                    final ManualAddWidgetGuideDialog targetDialog = ManualAddWidgetGuideDialog.this;
                    // A new listener replaces the old one on each selection, so the button always
                    // acts on the page captured here, with its index i and its clickType.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view) {
                            ClickAgent.onClick(view);
                            WidgetType type = targetDialog.widgetType;
                            GuidePage.ClickType clickType = page.clickType;
                            int step = i;
                            Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
                            MainFragmentActivity mainActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                            String tabName = mainActivity != null ? mainActivity.getCurrentTabName() : "";
                            EventParams eventParams = new EventParams();
                            int ordinal = type.ordinal();
                            // Ordinal 0 maps to "continue_reading", 1 and 2 to "cold_start", 3 to
                            // "widget_coin" and anything else to an empty string. The page index
                            // goes in as the card step.
                            FieldUtils.putWithStep(eventParams, "widget_name", ordinal != 0 ? (ordinal == 1 || ordinal == 2) ? "cold_start" : ordinal != 3 ? "" : "widget_coin" : "continue_reading", step, "card_step");
                            eventParams.put("clicked_position", clickType == GuidePage.ClickType.DONE ? "Add widget" : "Next");
                            // The two compared values always differ, so popup_type is always
                            // "guide".
                            eventParams.put("popup_type", Intrinsics.areEqual(Boolean.FALSE, Boolean.TRUE) ? "initial" : "guide");
                            eventParams.put("tab_name", tabName);
                            EventReporter.report("add_widget_card_click", eventParams);
                            // Moving to i + 1 does not set autoScrolling, so the resulting
                            // selection is treated like a swipe and stops auto play.
                            if (page.clickType == GuidePage.ClickType.NEXT && i + 1 <= targetDialog.pages.size()) {
                                ViewPager2 pager = targetDialog.viewPager;
                                if (pager != null) {
                                    pager.setCurrentItem(i + 1, true);
                                    return;
                                }
                                return;
                            }
                            // Only a DONE page closes the dialog. A NEXT tap that finds viewPager
                            // null returns above without doing anything.
                            if (page.clickType == GuidePage.ClickType.DONE) {
                                targetDialog.dismiss();
                            }
                        }
                    };
                    textView.setOnClickListener(onClickListener);
                    // Redraws all dots on each selection, so the highlighted dot follows the
                    // current page whether it changed by swipe, button or auto play.
                    ManualAddWidgetGuideDialog.refreshIndicator(ManualAddWidgetGuideDialog.this, indicatorLayout, i, dialog.pages.size());
                    WidgetType type = ManualAddWidgetGuideDialog.this.widgetType;
                    int step = i;
                    Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
                    MainFragmentActivity mainActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                    String tabName = mainActivity != null ? mainActivity.getCurrentTabName() : "";
                    EventParams eventParams = new EventParams();
                    int ordinal = type.ordinal();
                    // Same mapping from widget name and step as the click event, reported as a
                    // show event each time a page becomes selected.
                    FieldUtils.putWithStep(eventParams, "widget_name", ordinal != 0 ? (ordinal == 1 || ordinal == 2) ? "cold_start" : ordinal != 3 ? "" : "widget_coin" : "continue_reading", step, "card_step");
                    eventParams.put("popup_type", Intrinsics.areEqual(Boolean.FALSE, Boolean.TRUE) ? "initial" : "guide");
                    eventParams.put("tab_name", tabName);
                    EventReporter.report("add_widget_card_show", eventParams);
                }
            });
        }
        // Posted to the indicator's queue so it runs after the current pass on the main thread,
        // once the layout is attached.
        indicatorLayout.post(new IndicatorRefreshTask(this, indicatorLayout));
        // On API level 29 and below, the navigation bar height is added to the button row's
        // existing bottom padding.
        if (Build.VERSION.SDK_INT <= 29) {
            View buttonContainer = findViewById(R.id.ll_btn_container);
            buttonContainer.setPadding(buttonContainer.getPaddingLeft(), buttonContainer.getPaddingTop(), buttonContainer.getPaddingRight(), ScreenUtils.getNavigationBarHeight(buttonContainer.getContext()) + buttonContainer.getPaddingBottom());
        }
        // The first auto advance comes 8 seconds after the dialog is created, and the task posts
        // itself again after that.
        this.handler.postDelayed(this.autoPlayTask, 8000L);
    }

    /**
     * Supplies only the page images. Text and buttons for the selected page are set by the
     * page-change callback in onCreate.
     */
    public final class GuidePageAdapter extends AbsRecyclerViewAdapter {

        public final class GuidePageHolder extends AbsRecyclerViewHolder {
            public GuidePageHolder(ViewGroup viewGroup) {
                super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.appwidget_item_manual_add_widget_guide, viewGroup, false));
            }

            @Override // com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
            public void onBind(Object data, int i) {
                // Data comes from the list given to setDataList, so each item is a GuidePage. A
                // null item leaves the image view as it is.
                GuidePage page = (GuidePage) data;
                if (page != null) {
                    // The full image address is the CDN prefix from settings joined directly to
                    // the page's image name.
                    ImageLoader.INSTANCE.loadImage((SimpleDraweeView) this.itemView.findViewById(R.id.iv_image), ISettingConfig.IMPL.getCdnImgPrefix() + page.imageName, ScaleTypes.DEFAULT);
                }
            }
        }

        public GuidePageAdapter() {
        }

        @Override // com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new GuidePageHolder(viewGroup);
        }
    }

    /** Rebuilds the page indicator dots, highlighting the dot at {@code position}. */
    public static final void refreshIndicator(ManualAddWidgetGuideDialog dialog, LinearLayout indicatorLayout, int position, int pageSize) {
        AppLogger.info("ManualAddWidgetGuideDialog", "refreshIndicator position = " + position + " pageSize = " + pageSize);
        // Clears old dots so that repeated calls do not add a second set. A null layout skips
        // every view operation, and the loop only creates views that are thrown away.
        if ((indicatorLayout != null ? indicatorLayout.getChildCount() : 0) > 0 && indicatorLayout != null) {
            indicatorLayout.removeAllViews();
        }
        int index = 0;
        while (index < pageSize) {
            View view = new View(dialog.getContext());
            // Turns 6 dp into pixels with rounding: at density 3.0, 3 × 6 + 0.5 = 18.5 truncates
            // to 18 px. The 4 dp margin gives 12 px the same way.
            int dotSize = (int) (BaseApplication.getAppContext().getResources().getDisplayMetrics().density * 6.0f + 0.5f);
            int dotMargin = (int) (BaseApplication.getAppContext().getResources().getDisplayMetrics().density * 4.0f + 0.5f);
            // Only the dot whose index equals position gets the selected drawable. A position
            // outside 0 to pageSize − 1 leaves every dot unselected.
            view.setBackgroundResource(index == position ? R.drawable.appwidget_ic_rectangle_widget_indecator_selected : R.drawable.appwidget_ic_rectangle_widget_indecator_not_select);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            layoutParams.setMargins(dotMargin, 0, dotMargin, 0);
            view.setLayoutParams(layoutParams);
            if (indicatorLayout != null) {
                indicatorLayout.addView(view);
            }
            index++;
        }
    }
}
