/*
 * Runs the VIP subscription page: it loads premium status through PayViewModel, shows a membership
 * card for users with a valid privilege or a plan list with subscribe panels otherwise, and starts
 * billing for the plan in selectedItem. onCreate reads tracking arguments and registers a
 * privilege listener. initView builds the legal links, the plan list and the feature rows that
 * services or A/B values switch on and off. initObserver reacts to premium status, billing results
 * and product queries. The premium observer picks selectedItem, updateSelect renders it into both
 * subscribe panels and trySubscribe buys it. Every viewModel use is null-checked, so calls made
 * before initViewModel do nothing.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.cdn.CdnImgDelegator;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.baselib.widget.EdgeRecyclerView;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout;
import com.fenrivel.novel.advert.ads.IAdFunc;
import com.fenrivel.novel.advert.ads.api.IAudioAdService;
import com.fenrivel.novel.advert.contentpaymentapi.IContentPayment;
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;
import com.fenrivel.novel.advert.vipsubscribeimpl.databinding.FragmentPayV4621Binding;
import com.fenrivel.novel.advert.vipsubscribeimpl.databinding.LayoutWidgetPayContentV462Binding;
import com.fenrivel.novel.advert.vipsubscribeimpl.databinding.LayoutWidgetPaySubOperationV460Binding;
import com.fenrivel.novel.advert.vipsubscribeimpl.databinding.LayoutWidgetPaySubOperationV462InPageBinding;
import com.fenrivel.novel.advert.vipsubscribeimpl.databinding.LayoutWidgetPayTitleBarBinding;
import com.fenrivel.novel.advert.vipsubscribeimpl.databinding.LayoutWidgetVipCardV462Binding;
import com.fenrivel.novel.advert.vipsubscribeimpl.stay.RetainRvAdapter;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;
import com.fenrivel.novel.hybrid.IAppHostService;
import com.fenrivel.novel.rpc.model.VipStatusType;
import com.fenrivel.novel.ssconfig.settings.IWebUrlConfig;

import ext.novel.base.anim.BezierInterpolator;
import ext.novel.base.data.state.Resource;
import ext.novel.base.debug.DebugConfig;
import ext.novel.base.debug.DebugSettings;
import ext.novel.base.task.TaskConfig;
import ext.novel.base.task.TaskScheduler;
import ext.novel.base.track.TrackArgs;
import lib.novel.base.util.AppLogger;
import common.novel.base.util.ScreenUtils2;
import lib.novel.base.util.ToastUtils;
import ext.novel.base.util.ViewClicks;
import ext.novel.base.util.ViewUtils;
import ext.novel.base.widget.dialog.BaseDialog;
import ext.novel.base.widget.dialog.LoadingDialog;
import ext.novel.base.widget.swipe.OnSwipeBackListener;
import ext.novel.base.widget.swipe.SwipeBackHelper;
import ext.novel.biz.account.AccountCenter;
import ext.novel.biz.account.IAccount;
import lib.novel.biz.config.ABTestManager;
import ext.novel.biz.config.ab.VipFragmentType;
import ext.novel.biz.config.ab.VipFragmentTypeConfig;
import ext.novel.biz.config.ab.VipIconConfig;
import ext.novel.biz.config.model.WebUrlConfigModel;
import ext.novel.biz.kit.BookMallAnimUtils;
import services.ServiceLocator;
import com.fenrivel.novel.advert.vipsubscribeimpl.payment.PrivilegeListener;
import ext.novel.biz.vip.privilege.PrivilegeType;
import ext.novel.biz.vip.privilege.VipPrivilege;
import ext.novel.biz.vip.report.event.VipEventReporter;
import ext.novel.biz.vip.subscribe.panel.PayHost;
import ext.novel.biz.vip.subscribe.panel.PlanItem;
import ext.novel.biz.vip.subscribe.panel.PlanSelectCallback;
import ext.novel.biz.vip.subscribe.panel.PremiumData;
import ext.novel.biz.vip.subscribe.panel.PrivacyPolicySpan;
import ext.novel.biz.vip.subscribe.panel.ShowSubOperationRunnable;
import ext.novel.biz.vip.subscribe.panel.TermsDetailsSpan;
import ext.novel.biz.vip.subscribe.panel.TermsOfServiceSpan;
import ext.novel.biz.vip.subscribe.retain.RetainDialogManager;
import ext.novel.biz.vip.subscribe.track.SubscribeTracker;
import ext.plan.product.util.ProductExt;
import ext.sdk.pay.api.PayError;
import ext.sdk.pay.api.PayModels;
import lib.sdk.settings.core.config.SettingsManager;

import h.c.d1.e.a0_2;
import h.c.d1.e.s;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class PayFragment462 extends MBaseFragment<FragmentPayV4621Binding> implements PayHost {
    public static final int DEFAULT_INDEX = 0;
    private static final String TAG = "PayFragment";
    /**
     * Cleared both in onDestroyView and by clearFindViewByIdCache, so no entry outlives the
     * current view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Defaults to "my" and is replaced in onCreate by the "entrance" tracking parameter. It is
     * passed to billing and to every report, and the value "ad" makes onDestroy post the VIP tip.
     */
    public String entrance = "my";
    /**
     * Empty unless onCreate finds "book_id" in the tracking arguments. It travels with billing
     * launches, unlock-click reports and rights reports.
     */
    public String bookId = "";
    /**
     * Empty unless onCreate finds "page" in the tracking arguments. It goes to billing launches
     * and page-show reports.
     */
    public String page = "";
    /**
     * Assigned only by initViewModel. Each caller checks it for null, so observers, reloads and
     * purchases silently skip while it is unset.
     */
    public PayViewModel viewModel;
    /**
     * The status overlay that initView inserts under the content. The premium observer drives it:
     * status 1 while loading, 2 after a successful load with data, and 3 on error or when data is
     * missing.
     */
    public CommonLayout layout;
    /**
     * Read from the "need_show_list" argument in onCreate. It is consumed only after a successful
     * load without a valid privilege: the plan list dialog is requested and the flag is cleared.
     * While the user holds a valid privilege it stays set, so a later load can still act on it.
     */
    public boolean needShowList;
    /**
     * False during the first onResume, so the first loadPremiumStatus call receives false and
     * every later resume passes true.
     */
    public boolean hasResumed;
    /**
     * Set once the card is rendered for a valid privilege. Together with entrance "ad" it makes
     * onDestroy schedule ShowVipTipTask.
     */
    public boolean vipCardShown;
    /**
     * The plan that all subscribe buttons buy. The premium observer chooses it and it is exposed
     * to PayHost through getSelectedItem. It stays null until a load returns at least one plan,
     * and in that case trySubscribe only logs a warning.
     */
    public PlanItem selectedItem;
    /**
     * Built on first access by the product-query observer, not at construction. The provider
     * yields null when the fragment has no context at that moment, and the observer checks for
     * that.
     */
    public final Lazy loadingDialog = BookMallAnimUtils.lazy(new LoadingDialogProvider());
    /**
     * Registered in onCreate and removed in onDestroy. When privileges change it reloads premium
     * status with true, but only while retain is enabled and its dialog is not already showing.
     * The view model is null-checked because the callback can arrive before initViewModel.
     */
    public final PrivilegeListener privilegeListener = new PrivilegeListener() {
        @Override
        public void onPrivilegeChanged(Set<String> list) {
            RetainDialogManager manager = RetainDialogManager.INSTANCE;
            if (!manager.isRetainShown() && manager.isRetainEnabled()) {
                PayViewModel model = PayFragment462.this.viewModel;
                if (model != null) {
                    model.loadPremiumStatus(true);
                }
            }
        }
    };

    // Creates the non-cancelable loading dialog shown while products are queried
    private final class LoadingDialogProvider extends Lambda implements Function0 {
        /**
         * Arity 0 matches Function0, whose invoke takes no arguments.
         */
        public LoadingDialogProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Context context = PayFragment462.this.getContext();
            Dialog dialog;
            // A detached fragment has no context, so no dialog is built and null is returned to
            // the lazy holder.
            if (context != null) {
                dialog = new LoadingDialog(context, 0, 2);
                // Non-cancelable, so back presses and outside taps leave it up. Only a false value
                // from queryProductBeforeOrderLiveData dismisses it.
                dialog.setCancelable(false);
            } else {
                dialog = null;
            }
            return dialog;
        }
    }

    /**
     * Self-contained dialog with a close button and swipe-to-dismiss. Its scrolling text area is
     * capped at 60% of the screen height. It keeps the activity so it can register that activity
     * as its owner once created.
     */
    public static final class PayBackDialog extends BaseDialog {
        public final FragmentActivity activity;

        public PayBackDialog(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            this.activity = fragmentActivity;
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            setContentView(2131559081);
            setOwnerActivity(this.activity);
            findViewById(2131363183).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickAgent.onClick(view);
                    PayFragment462.PayBackDialog.this.dismiss();
                }
            });
            SwipeBackLayout swipeBackLayout = (SwipeBackLayout) findViewById(2131364218);
            // Mask alpha 0 removes the dim overlay during a swipe. The next calls let a swipe
            // start anywhere, not only at an edge, and finish on their own once the swipe
            // completes.
            swipeBackLayout.setMaskAlpha(0);
            swipeBackLayout.setSwipeBackEnabled(true);
            swipeBackLayout.setEdgeSwipeOnly(false);
            swipeBackLayout.setEdgeTracking(4);
            swipeBackLayout.setAutoFinishEnabled(true);
            OnSwipeBackListener swipeListener = new OnSwipeBackListener() {
                @Override
                public void onSwipeBack(Context context) {
                    PayFragment462.PayBackDialog.this.dismiss();
                }
            };
            // The listener is added straight to the helper's list so that a completed swipe
            // dismisses the dialog instead of finishing the activity.
            SwipeBackHelper swipeHelper = swipeBackLayout.swipeHelper;
            swipeHelper.listeners.add(swipeListener);
            ScrollView scrollView = (ScrollView) findViewById(2131364061);
            TextView textView = (TextView) findViewById(2131364518);
            // Measures the text at exactly the screen width (EXACTLY) with an unspecified height,
            // which yields its full wrapped height before any layout pass.
            textView.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils2.getScreenWidth(BaseApplication.getContext()), 1073741824),
                    View.MeasureSpec.makeMeasureSpec(0, 0));
            int measuredHeight = textView.getMeasuredHeight();
            // Content height is the text plus 68dp of fixed chrome. On a 2000 px tall screen the
            // cap is round(2000 × 0.6) = 1200 px. A 1300 px text plus 68dp exceeds it, so the
            // scroll view is fixed at 1200 px and scrolls; shorter content falls to wrap content
            // (-2).
            int contentHeight = ScreenUtils2.dp2px(68.0F) + measuredHeight;
            int maxHeight = BookMallAnimUtils.roundToInt(ScreenUtils2.getScreenHeight(BaseApplication.getContext()) * 0.6);
            if (contentHeight > maxHeight) {
                scrollView.getLayoutParams().height = maxHeight;
            } else {
                scrollView.getLayoutParams().height = -2;
            }
        }

        @Override
        public void onBackPressed() {
            // super handles the default back behavior, and dismiss is still called explicitly so a
            // back press always closes the dialog.
            super.onBackPressed();
            dismiss();
        }
    }

    @Override
    public PlanItem getSelectedItem() {
        return this.selectedItem;
    }

    @Override
    public void initViewModel() {
        // Must run before initObserver and onResume take effect, since both read this field and
        // skip when it is null.
        this.viewModel = (PayViewModel) getViewModel(PayViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onResume() {
        // The first resume passes false and every later one passes true. The flag is set after the
        // call so the first call still sees false.
        super.onResume();
        PayViewModel payViewModel = this.viewModel;
        if (payViewModel != null) {
            payViewModel.loadPremiumStatus(this.hasResumed);
        }
        this.hasResumed = true;
    }

    @Override
    public void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public void initListener() {
        // A null binding means no view exists yet, and then no listener is attached at all.
        FragmentPayV4621Binding binding = this.mBinding;
        if (binding != null) {
            // The close button first lets RetainDialogManager show a retain dialog tagged
            // "exit_vip". The activity is finished only when no dialog was shown and an activity
            // is still attached.
            binding.titleBar.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickAgent.onClick(view);
                    Fragment fragment = PayFragment462.this;
                    int defaultIndex = PayFragment462.DEFAULT_INDEX;
                    FragmentActivity activity = fragment.getActivity();
                    boolean handled = false;
                    if (activity != null && RetainDialogManager.INSTANCE.tryShowAllDialog(activity, "exit_vip")) {
                        AppLogger.info(TAG, "PayFragment.onBackPress: tryShowAllDialog return true");
                        handled = true;
                    }
                    if (!handled) {
                        Activity activity1 = PayFragment462.this.getActivity();
                        if (activity1 != null) {
                            activity1.finish();
                        }
                    }
                }
            });
            // All three subscribe entry points (bottom panel button, in-page button, trial
            // container) go to trySubscribe. Each is throttled with throttleFirst(500 ms): the
            // first tap passes and further taps in the next 500 ms are dropped. A double tap
            // therefore launches at most one billing flow per window.
            Observable observable = ViewClicks.clicks(binding.subOperationContainer.btnSub);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            observable.throttleFirst(500L, unit).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object o) {
                    PayFragment462.trySubscribe(PayFragment462.this);
                }
            });
            // The in-page button's root is needed twice: as a click source and as the view
            // PayScrollListener checks to decide whether the bottom panel shows.
            View root = binding.layoutContent.btnSub.getRoot();
            // Built directly from ClickOnSubscribe instead of ViewClicks.clicks, with the same 500
            // ms throttle as the other two sources.
            Observable.create(new ViewClicks.ClickOnSubscribe(root)).throttleFirst(500L, unit).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object o) {
                    PayFragment462.trySubscribe(PayFragment462.this);
                }
            });
            binding.scrollView.setScrollViewListener(new PayScrollListener(binding, root));
            ViewClicks.clicks(binding.subOperationContainer.trialContainer).throttleFirst(500L, unit).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object o) {
                    PayFragment462.trySubscribe(PayFragment462.this);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for the binding; its resource id is kept as a raw number.
        return 2131558743;
    }

    @Override
    public void initView() {
        FragmentPayV4621Binding binding = this.mBinding;
        if (binding != null) {
            // The overlay's error retry reloads premium status with false, the same argument the
            // first resume uses.
            CommonLayout commonLayout = CommonLayout.createInstance(binding.contentLayout, new CommonLayout.OnErrorClickListener() {
                @Override
                public final void onClick() {
                    PayViewModel payViewModel = PayFragment462.this.viewModel;
                    if (payViewModel != null) {
                        payViewModel.loadPremiumStatus(false);
                    }
                }
            });
            View root = binding.getRoot();
            ViewGroup group;
            // Index 0 places the overlay first among the root's children, beneath everything added
            // later. If the root is not a ViewGroup, the overlay is stored but never attached.
            if (root instanceof ViewGroup) {
                group = (ViewGroup) root;
            } else {
                group = null;
            }
            if (group != null) {
                group.addView(commonLayout, 0);
            }
            this.layout = commonLayout;
            View titleRoot = binding.titleBar.getRoot();
            // Top padding grows by the status bar height so the close button sits below the status
            // bar. The other three paddings are kept as they are.
            titleRoot.setPadding(titleRoot.getPaddingLeft(), titleRoot.getPaddingTop() + ScreenUtils2.getStatusBarHeight(BaseApplication.getContext()),
                    titleRoot.getPaddingRight(), titleRoot.getPaddingBottom());
            TextView textView = binding.layoutContent.tvServiceTerm;
            String string = getResources().getString(2131887357);
            String string2 = getResources().getString(2131886286);
            String string3 = getResources().getString(2131887327);
            // Three link labels are substituted into one sentence, and each label is then found by
            // its first occurrence in the result.
            String string4 = getResources().getString(2131886281, string, string2, string3);
            int termsStart = StringsKt.indexOf(string4, string, 0, false);
            int detailsStart = StringsKt.indexOf(string4, string2, 0, false);
            int privacyStart = StringsKt.indexOf(string4, string3, 0, false);
            SpannableString spannableString;
            // Links are added only when all three labels are found. If a translation changes one
            // of them, the sentence shows as plain text with no links at all.
            if (termsStart >= 0 && privacyStart >= 0 && detailsStart >= 0) {
                // Each end is exclusive: start plus label length. A label of 16 characters found
                // at index 10 covers [10, 26).
                int length = string.length() + termsStart;
                int length2 = string2.length() + detailsStart;
                int length3 = string3.length() + privacyStart;
                spannableString = new SpannableString(string4);
                // Each label gets a clickable span, an underline and white text (-1 is
                // 0xFFFFFFFF). Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
                spannableString.setSpan(new TermsOfServiceSpan(this), termsStart, length, 18);
                spannableString.setSpan(new UnderlineSpan(), termsStart, length, 18);
                spannableString.setSpan(new ForegroundColorSpan(-1), termsStart, length, 18);
                spannableString.setSpan(new TermsDetailsSpan(this), detailsStart, length2, 18);
                spannableString.setSpan(new UnderlineSpan(), detailsStart, length2, 18);
                spannableString.setSpan(new ForegroundColorSpan(-1), detailsStart, length2, 18);
                spannableString.setSpan(new PrivacyPolicySpan(this), privacyStart, length3, 18);
                spannableString.setSpan(new UnderlineSpan(), privacyStart, length3, 18);
                spannableString.setSpan(new ForegroundColorSpan(-1), privacyStart, length3, 18);
            } else {
                spannableString = new SpannableString(string4);
            }
            textView.setText(spannableString);
            // Without LinkMovementMethod the TextView does not route taps to the clickable spans,
            // and the links would be inert.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            EdgeRecyclerView edgeRecyclerView = binding.layoutContent.rvVipItemList;
            // Orientation 0 is horizontal, so plans scroll sideways.
            edgeRecyclerView.setLayoutManager(new LinearLayoutManager(edgeRecyclerView.getContext(), 0, false));
            DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(edgeRecyclerView.getContext(), 0);
            // Separate drawables mark the first edge, the gaps between plans and the last edge.
            // The first one is assigned directly to the field, the other two through setters.
            dividerItemDecorationFixed.firstDrawable = ContextCompat.getDrawable(edgeRecyclerView.getContext(), 2131231878);
            dividerItemDecorationFixed.setDividerDrawable(ContextCompat.getDrawable(getSafeContext(), 2131231873));
            dividerItemDecorationFixed.setLastDrawable(ContextCompat.getDrawable(getSafeContext(), 2131231873));
            edgeRecyclerView.addItemDecoration(dividerItemDecorationFixed);
            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
            // The coin feature flag from the lucky-cat service toggles four coin rows. For the
            // content area's coin container this is overridden later in initView by the isAbUser
            // check.
            if (ServiceLocator.getService(ILuckyCatLiteService.class).getLiteConfig().isCoinEnable()) {
                ViewUtils.visible(binding.layoutContent.clCoinPermissionContainer);
                ViewUtils.visible(binding.layoutContent.layoutVipCard.clCoinPermissionContainer);
                ViewUtils.visible(binding.layoutContent.tvTableCoinPermissionListLeft);
                ViewUtils.visible(binding.layoutContent.tvTableCoinPermissionListRight);
            } else {
                ViewUtils.gone(binding.layoutContent.clCoinPermissionContainer);
                ViewUtils.gone(binding.layoutContent.layoutVipCard.clCoinPermissionContainer);
                ViewUtils.gone(binding.layoutContent.tvTableCoinPermissionListLeft);
                ViewUtils.gone(binding.layoutContent.tvTableCoinPermissionListRight);
            }
            CdnImgDelegator cdnImgDelegator = CdnImgDelegator.INSTANCE;
            SimpleDraweeView lineView = binding.layoutContent.ivVipLineBg;
            s scaleType = a0_2.c;
            // Both images are fetched by file name through the CDN helper, with the same scale
            // argument.
            cdnImgDelegator.load(lineView, "img_462_icon_bg_vip_line.png", scaleType);
            cdnImgDelegator.load(binding.layoutContent.layoutVipCard.ivVipLeft, "img_462_icon_vip_left.png", scaleType);
            // mutate gives this view its own drawable state, so alpha 100 out of 255 does not
            // spread to other views sharing the resource. Any failure, such as a missing
            // background, is only logged and the rest of initView still runs.
            try {
                Drawable mutate = binding.layoutContent.layoutVipCard.btnVipCard.getBackground().mutate();
                mutate.setAlpha(100);
            } catch (Throwable th) {
                AppLogger.error(TAG, "PayFragment.initView: 113 ", th);
            }
        }
        FragmentPayV4621Binding binding2 = this.mBinding;
        if (binding2 != null) {
            LayoutWidgetPayContentV462Binding content = binding2.layoutContent;
            if (content != null) {
                LayoutWidgetVipCardV462Binding vipCard = content.layoutVipCard;
                if (vipCard != null) {
                    // The unlock-content row on the VIP card appears only when the content-payment
                    // service exists and reports an AB user. Otherwise the row is GONE and gets no
                    // click handler.
                    IContentPayment payment = (IContentPayment) BookMallAnimUtils.getServiceOrNull(Reflection.getOrCreateKotlinClass(IContentPayment.class));
                    if (payment != null && payment.isAbUser()) {
                        vipCard.clUnlockContent.setVisibility(0);
                        TextView textView6 = vipCard.vipPermissionUnlockViewMore;
                        // Reports an unlock click with the current login, VIP status, plan period,
                        // book, page and free-trial state. It then opens the VIP rights URL and,
                        // when an account object exists, reports the rights entry.
                        final class VipCardUnlockClick extends Lambda implements Function0 {
                            public VipCardUnlockClick() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                VipEventReporter reporter = VipEventReporter.INSTANCE;
                                String entranceValue = PayFragment462.this.entrance;
                                AccountCenter accountCenter = AccountCenter.INSTANCE;
                                IAccount account = AccountCenter.account;
                                boolean loginFlag = true;
                                boolean isLogin = account != null && account.isLogin();
                                PayViewModel model = PayFragment462.this.viewModel;
                                // Without a view model the reported VIP status is 0.
                                int vipStatus = model != null ? model.getVipStatus() : 0;
                                PlanItem item = PayFragment462.this.selectedItem;
                                PayModels.ProductInfo product;
                                PayModels.VipType vipType;
                                if (item != null && (product = item.product) != null) {
                                    vipType = product.getVipType();
                                } else {
                                    vipType = null;
                                }
                                int mapped;
                                if (vipType == null) {
                                    mapped = -1;
                                } else {
                                    // The VIP type is mapped through SubscribeTracker's switch
                                    // table. Mapped value 1 gives "monthly", 2 "yearly", 3
                                    // "quarterly" and 4 "weekly". No selection (-1) or any other
                                    // value gives an empty period.
                                    mapped = SubscribeTracker.WhenMappings.$EnumSwitchMapping$0[vipType.ordinal()];
                                }
                                String period = mapped != 1
                                        ? mapped != 2 ? mapped != 3 ? mapped != 4 ? "" : "weekly" : "quarterly" : "yearly"
                                        : "monthly";
                                PayFragment462 fragment = PayFragment462.this;
                                String bookIdValue = fragment.bookId;
                                String pageValue = fragment.page;
                                PlanItem item2 = fragment.selectedItem;
                                PayModels.ProductInfo product2;
                                Boolean freeTrial;
                                if (item2 != null && (product2 = item2.product) != null) {
                                    // Null, not false, when no plan is selected, so the report can
                                    // tell "unknown" from "not a trial".
                                    freeTrial = ProductExt.isFreeTrial(product2);
                                } else {
                                    freeTrial = null;
                                }
                                reporter.reportUnlockClick(entranceValue, isLogin, "unlock_content", vipStatus, period, bookIdValue, pageValue, freeTrial);
                                WebUrlConfigModel webUrlConfigModel = SettingsManager.obtain(IWebUrlConfig.class).getWebUrlConfigModel();
                                // A missing web URL config falls back to a fresh default model, so
                                // getVipRightsUrl is never called on null.
                                if (webUrlConfigModel == null) {
                                    webUrlConfigModel = new WebUrlConfigModel();
                                }
                                TrackArgs args = new TrackArgs();
                                args.params.put("module_name", "vip_page");
                                IAppHostService service = (IAppHostService) BookMallAnimUtils.getServiceOrNull(Reflection.getOrCreateKotlinClass(IAppHostService.class));
                                if (service != null) {
                                    // The URL opens only when the host service is available; the
                                    // unlock report above is sent either way.
                                    BookMallAnimUtils.openUrl$default(service, PayFragment462.this.getActivity(), webUrlConfigModel.getVipRightsUrl(), args,
                                            null, false, 24, null);
                                }
                                // The rights entry is reported only when an account exists, since
                                // the user id is read from it.
                                if (account != null) {
                                    reporter.reportEnterRights(PayFragment462.this.entrance, account == null || !account.isLogin() ? false : loginFlag,
                                            account.getUserId(), PayFragment462.this.bookId);
                                }
                                return Unit.INSTANCE;
                            }
                        }
                        // setOnSafeClick runs the lambda on clicks of the "view more" text.
                        ProductExt.setOnSafeClick(textView6, new VipCardUnlockClick());
                    } else {
                        vipCard.clUnlockContent.setVisibility(8);
                    }
                    IAdFunc iAdFunc = (IAdFunc) BookMallAnimUtils.getServiceOrNull(Reflection.getOrCreateKotlinClass(IAdFunc.class));
                    IAudioAdService audioAdService;
                    // The audio row shows only when the ad service, its audio service and that
                    // service's enabled flag are all present and true.
                    boolean audioEnabled = iAdFunc != null && (audioAdService = iAdFunc.getAudioAdService()) != null && audioAdService.isEnable();
                    if (audioEnabled) {
                        ViewUtils.visible(vipCard.clAudioPermissionContainer);
                    } else {
                        ViewUtils.gone(vipCard.clAudioPermissionContainer);
                    }
                    // The VIP tag row on the card is visible only when the vip_icon_v464 A/B value
                    // has type 1; the default config covers users outside the experiment.
                    if (ABTestManager.getABValue("vip_icon_v464", new VipIconConfig()).getType() == 1) {
                        ViewUtils.visible(vipCard.clVipTag);
                    } else {
                        ViewUtils.gone(vipCard.clVipTag);
                    }
                }
            }
        }
        // Configures the content area's comparison table with the same service and A/B checks.
        // Because it runs after the coin flag block, the isAbUser result decides
        // clCoinPermissionContainer in the content area.
        FragmentPayV4621Binding binding3 = this.mBinding;
        if (binding3 != null) {
            LayoutWidgetPayContentV462Binding content = binding3.layoutContent;
            if (content != null) {
                IContentPayment payment = (IContentPayment) BookMallAnimUtils.getServiceOrNull(Reflection.getOrCreateKotlinClass(IContentPayment.class));
                if (payment != null && payment.isAbUser()) {
                    ViewUtils.visible(content.clCoinPermissionContainer);
                    content.clCoinPermissionTable.setVisibility(0);
                    content.tvCoinPermissionTitle.setVisibility(0);
                    TextView textView7 = content.vipPermissionUnlockViewMore;
                    // Same reporting and navigation as the card's unlock handler, bound to the
                    // content area's "view more" text. It also reports "unlock_content".
                    final class UnlockViewMoreClick extends Lambda implements Function0 {
                        public UnlockViewMoreClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            VipEventReporter reporter = VipEventReporter.INSTANCE;
                            String entranceValue = PayFragment462.this.entrance;
                            AccountCenter accountCenter = AccountCenter.INSTANCE;
                            IAccount account = AccountCenter.account;
                            boolean loginFlag = true;
                            boolean isLogin = account != null && account.isLogin();
                            PayViewModel model = PayFragment462.this.viewModel;
                            int vipStatus = model != null ? model.getVipStatus() : 0;
                            PlanItem item = PayFragment462.this.selectedItem;
                            PayModels.ProductInfo product;
                            PayModels.VipType vipType;
                            if (item != null && (product = item.product) != null) {
                                vipType = product.getVipType();
                            } else {
                                vipType = null;
                            }
                            int mapped;
                            if (vipType == null) {
                                mapped = -1;
                            } else {
                                mapped = SubscribeTracker.WhenMappings.$EnumSwitchMapping$0[vipType.ordinal()];
                            }
                            String period = mapped != 1 ? mapped != 2 ? mapped != 3 ? mapped != 4 ? "" : "weekly" : "quarterly" : "yearly"
                                    : "monthly";
                            PayFragment462 fragment = PayFragment462.this;
                            String bookIdValue = fragment.bookId;
                            String pageValue = fragment.page;
                            PlanItem item2 = fragment.selectedItem;
                            PayModels.ProductInfo product2;
                            Boolean freeTrial;
                            if (item2 != null && (product2 = item2.product) != null) {
                                freeTrial = ProductExt.isFreeTrial(product2);
                            } else {
                                freeTrial = null;
                            }
                            reporter.reportUnlockClick(entranceValue, isLogin, "unlock_content", vipStatus, period, bookIdValue, pageValue, freeTrial);
                            WebUrlConfigModel webUrlConfigModel = SettingsManager.obtain(IWebUrlConfig.class).getWebUrlConfigModel();
                            if (webUrlConfigModel == null) {
                                webUrlConfigModel = new WebUrlConfigModel();
                            }
                            TrackArgs args = new TrackArgs();
                            args.params.put("module_name", "vip_page");
                            IAppHostService service = (IAppHostService) BookMallAnimUtils.getServiceOrNull(Reflection.getOrCreateKotlinClass(IAppHostService.class));
                            if (service != null) {
                                BookMallAnimUtils.openUrl$default(service, PayFragment462.this.getActivity(), webUrlConfigModel.getVipRightsUrl(), args,
                                        null, false, 24, null);
                            }
                            if (account != null) {
                                reporter.reportEnterRights(PayFragment462.this.entrance, account == null || !account.isLogin() ? false : loginFlag,
                                        account.getUserId(), PayFragment462.this.bookId);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    ProductExt.setOnSafeClick(textView7, new UnlockViewMoreClick());
                    TextView textView8 = content.tvTableViewMore;
                    // A third copy of the unlock handler for the table's "view more" link, with
                    // identical tracking values.
                    final class TableViewMoreClick extends Lambda implements Function0 {
                        public TableViewMoreClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            VipEventReporter reporter = VipEventReporter.INSTANCE;
                            String entranceValue = PayFragment462.this.entrance;
                            AccountCenter accountCenter = AccountCenter.INSTANCE;
                            IAccount account = AccountCenter.account;
                            boolean loginFlag = true;
                            boolean isLogin = account != null && account.isLogin();
                            PayViewModel model = PayFragment462.this.viewModel;
                            int vipStatus = model != null ? model.getVipStatus() : 0;
                            PlanItem item = PayFragment462.this.selectedItem;
                            PayModels.ProductInfo product;
                            PayModels.VipType vipType;
                            if (item != null && (product = item.product) != null) {
                                vipType = product.getVipType();
                            } else {
                                vipType = null;
                            }
                            int mapped;
                            if (vipType == null) {
                                mapped = -1;
                            } else {
                                mapped = SubscribeTracker.WhenMappings.$EnumSwitchMapping$0[vipType.ordinal()];
                            }
                            String period = mapped != 1 ? mapped != 2 ? mapped != 3 ? mapped != 4 ? "" : "weekly" : "quarterly" : "yearly"
                                    : "monthly";
                            PayFragment462 fragment = PayFragment462.this;
                            String bookIdValue = fragment.bookId;
                            String pageValue = fragment.page;
                            PlanItem item2 = fragment.selectedItem;
                            PayModels.ProductInfo product2;
                            Boolean freeTrial;
                            if (item2 != null && (product2 = item2.product) != null) {
                                freeTrial = ProductExt.isFreeTrial(product2);
                            } else {
                                freeTrial = null;
                            }
                            reporter.reportUnlockClick(entranceValue, isLogin, "unlock_content", vipStatus, period, bookIdValue, pageValue, freeTrial);
                            WebUrlConfigModel webUrlConfigModel = SettingsManager.obtain(IWebUrlConfig.class).getWebUrlConfigModel();
                            if (webUrlConfigModel == null) {
                                webUrlConfigModel = new WebUrlConfigModel();
                            }
                            TrackArgs args = new TrackArgs();
                            args.params.put("module_name", "vip_page");
                            IAppHostService service = (IAppHostService) BookMallAnimUtils.getServiceOrNull(Reflection.getOrCreateKotlinClass(IAppHostService.class));
                            if (service != null) {
                                BookMallAnimUtils.openUrl$default(service, PayFragment462.this.getActivity(), webUrlConfigModel.getVipRightsUrl(), args,
                                        null, false, 24, null);
                            }
                            if (account != null) {
                                reporter.reportEnterRights(PayFragment462.this.entrance, account == null || !account.isLogin() ? false : loginFlag,
                                        account.getUserId(), PayFragment462.this.bookId);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    ProductExt.setOnSafeClick(textView8, new TableViewMoreClick());
                } else {
                    // Non-AB users lose the coin container, the table and its title together.
                    ViewUtils.gone(content.clCoinPermissionContainer);
                    content.clCoinPermissionTable.setVisibility(8);
                    content.tvCoinPermissionTitle.setVisibility(8);
                }
                IAdFunc iAdFunc2 = (IAdFunc) BookMallAnimUtils.getServiceOrNull(Reflection.getOrCreateKotlinClass(IAdFunc.class));
                IAudioAdService audioAdService2;
                // Same audio check as the card block. Here it also toggles the two table cells of
                // the audio row.
                boolean audioEnabled2 = iAdFunc2 != null && (audioAdService2 = iAdFunc2.getAudioAdService()) != null && audioAdService2.isEnable();
                if (audioEnabled2) {
                    ViewUtils.visible(content.clAudioPermissionContainer);
                    ViewUtils.visible(content.tvAudioPermissionListLeft);
                    ViewUtils.visible(content.tvAudioPermissionListRight);
                } else {
                    ViewUtils.gone(content.clAudioPermissionContainer);
                    ViewUtils.gone(content.tvAudioPermissionListLeft);
                    ViewUtils.gone(content.tvAudioPermissionListRight);
                }
                // The vip_icon_v464 check is read again for the table's tag row and its two cells.
                if (ABTestManager.getABValue("vip_icon_v464", new VipIconConfig()).getType() == 1) {
                    ViewUtils.visible(content.clVipTag);
                    ViewUtils.visible(content.tvVipTagListLeft);
                    ViewUtils.visible(content.tvVipTagListRight);
                } else {
                    ViewUtils.gone(content.clVipTag);
                    ViewUtils.gone(content.tvVipTagListLeft);
                    ViewUtils.gone(content.tvVipTagListRight);
                }
            }
        }
    }

    @Override
    public void initObserver() {
        PayViewModel payViewModel = this.viewModel;
        if (payViewModel != null) {
            // Drives the whole page from premium status. Success with data rebuilds the plan list,
            // subscribe panels, layout variant and card. Success without data and errors show
            // overlay status 3, and loading shows status 1.
            payViewModel.premiumStatusLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    // The raw Observer callback casts to Resource and hands it to the typed
                    // overload below.
                    onChanged((Resource) o);
                }

                public final void onChanged(Resource<PremiumData> resource) {
                    AppLogger.debug(TAG, "PayFragment premiumStatusLiveData: " + resource.status + ' ');
                    if (resource.isSuccess()) {
                        AppLogger.debug(TAG, "PayFragment premiumStatusLiveData  isSuccess, data: " + resource.data + ' ');
                        // Data arrived, so the title bar switches to its "has data" look before
                        // the content is filled in.
                        PayFragment462.updateTitleBarTheme(PayFragment462.this, true);
                        PremiumData premiumData = resource.data;
                        if (premiumData != null) {
                            PayFragment462 fragment = PayFragment462.this;
                            FragmentPayV4621Binding listBinding = fragment.mBinding;
                            if (listBinding != null) {
                                LayoutWidgetPayContentV462Binding listContent = listBinding.layoutContent;
                                if (listContent != null) {
                                    VipPrivilege listPrivilege = premiumData.vipPrivilege;
                                    // A user with a valid privilege sees no plan list. The renew
                                    // hint gets its base text because updateSelect, which normally
                                    // sets it, is not reached on this path.
                                    if (listPrivilege != null && listPrivilege.isValid()) {
                                        Group group = listContent.groupPlanList;
                                        ViewUtils.gone(group);
                                        FragmentPayV4621Binding renewBinding = fragment.mBinding;
                                        LayoutWidgetPayContentV462Binding renewContent;
                                        TextView renewView;
                                        if (renewBinding != null && (renewContent = renewBinding.layoutContent) != null) {
                                            renewView = renewContent.tvRenewHint;
                                        } else {
                                            renewView = null;
                                        }
                                        if (renewView != null) {
                                            renewView.setText(fragment.getString(2131886282));
                                        }
                                    } else {
                                        Group group = listContent.groupPlanList;
                                        ViewUtils.visible(group);
                                        // Retain products replace the normal list only when there
                                        // are some and retain is enabled. A null or empty retain
                                        // list falls back to premiumData.products.
                                        Collection retainProducts = premiumData.retainProducts;
                                        Iterable products;
                                        if (retainProducts != null && !retainProducts.isEmpty() && RetainDialogManager.INSTANCE.isRetainEnabled()) {
                                            products = premiumData.retainProducts;
                                        } else {
                                            products = premiumData.products;
                                        }
                                        // A null product list gives an empty plan list; the later
                                        // steps then select nothing and hide the list.
                                        ArrayList<PlanItem> list = new ArrayList<>();
                                        if (products != null) {
                                            for (PayModels.ProductInfo product : (Iterable<PayModels.ProductInfo>) products) {
                                                list.add(new PlanItem(product));
                                            }
                                        }
                                        PlanItem current = fragment.selectedItem;
                                        int selectIndex;
                                        // The labeled block lets each matching loop jump past the
                                        // later fallbacks once a plan is chosen.
                                        select: {
                                            // Without a previous choice, every recommended plan in
                                            // turn becomes selectedItem, and a recommended free
                                            // trial ends the scan. In [A, B rec, C rec+trial, D
                                            // rec] C at index 2 wins. In [A, B rec, C rec] the
                                            // last recommended, C at index 2, wins.
                                            if (current == null) {
                                                selectIndex = 0;
                                                int index = 0;
                                                for (Object obj : list) {
                                                    int nextIndex = index + 1;
                                                    // A negative index can only come from int overflow,
                                                    // and the Kotlin index helper throws for it.
                                                    if (index < 0) {
                                                        CollectionsKt.throwIndexOverflow();
                                                        throw null;
                                                    }
                                                    PlanItem item = (PlanItem) obj;
                                                    if (ProductExt.isRecommend(item.product)) {
                                                        fragment.selectedItem = item;
                                                        if (ProductExt.isFreeTrial(item.product)) {
                                                            selectIndex = index;
                                                            break;
                                                        }
                                                        selectIndex = index;
                                                    }
                                                    index = nextIndex;
                                                }
                                                PlanItem chosen = fragment.selectedItem;
                                                if (chosen == null && !list.isEmpty()) {
                                                    // Plan 0 is taken when the list has plans and
                                                    // no plan was chosen before.
                                                    chosen = list.get(0);
                                                }
                                                // The chosen plan is flagged selected and rendered
                                                // with index -1, so the panels fill in without the
                                                // switch animation.
                                                if (chosen != null) {
                                                    chosen.selected = true;
                                                    fragment.selectedItem = chosen;
                                                    fragment.updateSelect(-1, chosen);
                                                }
                                            } else {
                                                // With an earlier choice, the plan with the same
                                                // base plan id is matched first. Failing that, the
                                                // plan with the same VIP type and product id is
                                                // matched. If neither is found, plan 0 is selected
                                                // when the list has plans.
                                                PayModels.ProductInfo currentProduct = current.product;
                                                String basePlanId;
                                                if (currentProduct != null) {
                                                    basePlanId = currentProduct.getBasePlanId();
                                                } else {
                                                    basePlanId = null;
                                                }
                                                // The base plan id match is tried first because it
                                                // survives reloads in which the product list object
                                                // changes. selectIndex is left at the matching
                                                // position for the adapter.
                                                if (basePlanId != null) {
                                                    selectIndex = 0;
                                                    for (Object obj : list) {
                                                        int nextIndex = selectIndex + 1;
                                                        if (selectIndex < 0) {
                                                            CollectionsKt.throwIndexOverflow();
                                                            throw null;
                                                        }
                                                        PlanItem item = (PlanItem) obj;
                                                        if (Intrinsics.areEqual(item.product.getBasePlanId(), basePlanId)) {
                                                            fragment.selectedItem = item;
                                                            fragment.updateSelect(-1, item);
                                                            break select;
                                                        }
                                                        selectIndex = nextIndex;
                                                    }
                                                }
                                                // The second pass requires both the same VIP type
                                                // and the same product id.
                                                if (currentProduct != null) {
                                                    selectIndex = 0;
                                                    for (Object obj : list) {
                                                        int nextIndex = selectIndex + 1;
                                                        if (selectIndex < 0) {
                                                            CollectionsKt.throwIndexOverflow();
                                                            throw null;
                                                        }
                                                        PlanItem item = (PlanItem) obj;
                                                        if (item.product.getVipType() == currentProduct.getVipType()
                                                                && Intrinsics.areEqual(item.product.getProductId(), currentProduct.getProductId())) {
                                                            fragment.selectedItem = item;
                                                            fragment.updateSelect(-1, item);
                                                            break select;
                                                        }
                                                        selectIndex = nextIndex;
                                                    }
                                                }
                                                // When neither pass matches, the adapter starts at
                                                // position 0 and plan 0 becomes selectedItem if
                                                // there is one.
                                                selectIndex = 0;
                                                if (!list.isEmpty()) {
                                                    PlanItem first = list.get(0);
                                                    fragment.selectedItem = first;
                                                    fragment.updateSelect(-1, first);
                                                }
                                            }
                                        }
                                        // One plan or none gives the user nothing to pick, so the
                                        // list group is hidden. Otherwise a fresh adapter starts
                                        // at selectIndex and reports picks through
                                        // PlanSelectCallback.
                                        if (list.size() <= 1) {
                                            Group group1 = listContent.groupPlanList;
                                            ViewUtils.gone(group1);
                                        } else {
                                            RecyclerView recyclerView = listContent.rvVipItemList;
                                            PlanSelectCallback callback = new PlanSelectCallback(fragment);
                                            recyclerView.setAdapter(new RetainRvAdapter(recyclerView, list, selectIndex, callback));
                                        }
                                    }
                                }
                            }
                            // Updates the subscribe panels. The bottom panel is hidden first on
                            // every load and, for users without a valid privilege, shown again by
                            // ShowSubOperationRunnable 500 ms later. The in-page button is hidden
                            // for members and shown for everyone else.
                            AppLogger.info(TAG, "PayFragment.updateSubPanel, premiumData: " + premiumData + ", mBinding is null: " + (fragment.mBinding == null));
                            FragmentPayV4621Binding panelBinding = fragment.mBinding;
                            if (panelBinding != null) {
                                VipPrivilege panelPrivilege = premiumData.vipPrivilege;
                                AppLogger.info(TAG, "PayFragment.updateSubPanel, premiumData.vipPrivilege is " + panelPrivilege);
                                View root = panelBinding.subOperationContainer.getRoot();
                                ViewUtils.gone(root);
                                if (panelPrivilege != null && panelPrivilege.isValid()) {
                                    View btnRoot = panelBinding.layoutContent.btnSub.getRoot();
                                    ViewUtils.gone(btnRoot);
                                } else {
                                    View btnRoot = panelBinding.layoutContent.btnSub.getRoot();
                                    ViewUtils.visible(btnRoot);
                                    panelBinding.subOperationContainer.getRoot().postDelayed(new ShowSubOperationRunnable(panelBinding), 500L);
                                }
                            }
                            // Chooses the layout variant. Members see the card and benefit title,
                            // both promotion cards and the bottom panel hidden, and a constraint
                            // anchored to a different view than for non-members.
                            VipPrivilege privilege = premiumData.vipPrivilege;
                            if (privilege != null && privilege.isValid()) {
                                FragmentPayV4621Binding b1 = fragment.mBinding;
                                if (b1 != null) {
                                    LayoutWidgetPayContentV462Binding c1 = b1.layoutContent;
                                    if (c1 != null) {
                                        ViewDataBinding vipCard = c1.layoutVipCard;
                                        if (vipCard != null) {
                                            View root = vipCard.getRoot();
                                            if (root != null) {
                                                ViewUtils.visible(root);
                                            }
                                        }
                                    }
                                }
                                FragmentPayV4621Binding b2 = fragment.mBinding;
                                if (b2 != null) {
                                    LayoutWidgetPayContentV462Binding c2 = b2.layoutContent;
                                    if (c2 != null) {
                                        TextView view = c2.tvVipBenefitTitle;
                                        if (view != null) {
                                            ViewUtils.visible(view);
                                        }
                                    }
                                }
                                FragmentPayV4621Binding b3 = fragment.mBinding;
                                if (b3 != null) {
                                    LayoutWidgetPayContentV462Binding c3 = b3.layoutContent;
                                    if (c3 != null) {
                                        ConstraintLayout promotion = c3.clPromotionPrimary;
                                        if (promotion != null) {
                                            ViewUtils.gone(promotion);
                                        }
                                    }
                                }
                                FragmentPayV4621Binding b4 = fragment.mBinding;
                                if (b4 != null) {
                                    LayoutWidgetPayContentV462Binding c4 = b4.layoutContent;
                                    if (c4 != null) {
                                        ConstraintLayout promotion = c4.clPromotionSecondary;
                                        if (promotion != null) {
                                            ViewUtils.gone(promotion);
                                        }
                                    }
                                }
                                FragmentPayV4621Binding b5 = fragment.mBinding;
                                if (b5 != null) {
                                    ViewDataBinding subOperation = b5.subOperationContainer;
                                    if (subOperation != null) {
                                        View root = subOperation.getRoot();
                                        if (root != null) {
                                            ViewUtils.gone(root);
                                        }
                                    }
                                }
                                FragmentPayV4621Binding b6 = fragment.mBinding;
                                LayoutWidgetPayContentV462Binding c6;
                                ConstraintLayout mainLayout;
                                if (b6 != null && (c6 = b6.layoutContent) != null) {
                                    mainLayout = c6.clMain;
                                } else {
                                    mainLayout = null;
                                }
                                // Sides 3 and 4 are TOP and BOTTOM. The same child's top is
                                // attached to another view's bottom with zero margin, and the two
                                // branches differ only in the anchor view.
                                ConstraintSet set = new ConstraintSet();
                                set.clone(mainLayout);
                                set.connect(2131362674, 3, 2131363407, 4, ScreenUtils2.dp2px(0.0F));
                                set.applyTo(mainLayout);
                            } else {
                                FragmentPayV4621Binding b1 = fragment.mBinding;
                                if (b1 != null) {
                                    LayoutWidgetPayContentV462Binding c1 = b1.layoutContent;
                                    if (c1 != null) {
                                        TextView view = c1.tvVipBenefitTitle;
                                        if (view != null) {
                                            ViewUtils.gone(view);
                                        }
                                    }
                                }
                                FragmentPayV4621Binding b2 = fragment.mBinding;
                                LayoutWidgetPayContentV462Binding c2;
                                ConstraintLayout mainLayout;
                                if (b2 != null && (c2 = b2.layoutContent) != null) {
                                    mainLayout = c2.clMain;
                                } else {
                                    mainLayout = null;
                                }
                                ConstraintSet set = new ConstraintSet();
                                set.clone(mainLayout);
                                set.connect(2131362674, 3, 2131364047, 4, ScreenUtils2.dp2px(0.0F));
                                set.applyTo(mainLayout);
                                // Non-members follow the vip_fragment_type_v462 A/B value. Type 1
                                // shows the card for a single product and the secondary promotion
                                // otherwise. Type 2 shows the primary promotion and relayouts for
                                // a single product. Type 3 shows only the card. Type 4 shows the
                                // primary promotion and always relayouts. Any other value leaves
                                // visibilities untouched.
                                Object config = ABTestManager.getABValue("vip_fragment_type_v462", new VipFragmentTypeConfig(0, 1));
                                int fragmentType = ((VipFragmentTypeConfig) config).getType();
                                if (fragmentType == VipFragmentType.TYPE_1.getValue()) {
                                    FragmentPayV4621Binding b3 = fragment.mBinding;
                                    if (b3 != null) {
                                        LayoutWidgetPayContentV462Binding c3 = b3.layoutContent;
                                        if (c3 != null) {
                                            ConstraintLayout promotion = c3.clPromotionPrimary;
                                            if (promotion != null) {
                                                ViewUtils.gone(promotion);
                                            }
                                        }
                                    }
                                    List<PayModels.ProductInfo> products = premiumData.products;
                                    // A null product list counts as "not exactly one", so the card
                                    // is hidden and the secondary promotion shown.
                                    if (products != null && products.size() == 1) {
                                        FragmentPayV4621Binding b4 = fragment.mBinding;
                                        if (b4 != null) {
                                            LayoutWidgetPayContentV462Binding c4 = b4.layoutContent;
                                            if (c4 != null) {
                                                ViewDataBinding vipCard = c4.layoutVipCard;
                                                if (vipCard != null) {
                                                    View root = vipCard.getRoot();
                                                    if (root != null) {
                                                        ViewUtils.visible(root);
                                                    }
                                                }
                                            }
                                        }
                                        FragmentPayV4621Binding b5 = fragment.mBinding;
                                        if (b5 != null) {
                                            LayoutWidgetPayContentV462Binding c5 = b5.layoutContent;
                                            if (c5 != null) {
                                                ConstraintLayout promotion = c5.clPromotionSecondary;
                                                if (promotion != null) {
                                                    ViewUtils.gone(promotion);
                                                }
                                            }
                                        }
                                    } else {
                                        FragmentPayV4621Binding b4 = fragment.mBinding;
                                        if (b4 != null) {
                                            LayoutWidgetPayContentV462Binding c4 = b4.layoutContent;
                                            if (c4 != null) {
                                                ViewDataBinding vipCard = c4.layoutVipCard;
                                                if (vipCard != null) {
                                                    View root = vipCard.getRoot();
                                                    if (root != null) {
                                                        ViewUtils.gone(root);
                                                    }
                                                }
                                            }
                                        }
                                        FragmentPayV4621Binding b5 = fragment.mBinding;
                                        if (b5 != null) {
                                            LayoutWidgetPayContentV462Binding c5 = b5.layoutContent;
                                            if (c5 != null) {
                                                ConstraintLayout promotion = c5.clPromotionSecondary;
                                                if (promotion != null) {
                                                    ViewUtils.visible(promotion);
                                                }
                                            }
                                        }
                                    }
                                } else if (fragmentType == VipFragmentType.TYPE_2.getValue()) {
                                    FragmentPayV4621Binding b3 = fragment.mBinding;
                                    if (b3 != null) {
                                        LayoutWidgetPayContentV462Binding c3 = b3.layoutContent;
                                        if (c3 != null) {
                                            ViewDataBinding vipCard = c3.layoutVipCard;
                                            if (vipCard != null) {
                                                View root = vipCard.getRoot();
                                                if (root != null) {
                                                    ViewUtils.gone(root);
                                                }
                                            }
                                        }
                                    }
                                    FragmentPayV4621Binding b4 = fragment.mBinding;
                                    if (b4 != null) {
                                        LayoutWidgetPayContentV462Binding c4 = b4.layoutContent;
                                        if (c4 != null) {
                                            ConstraintLayout promotion = c4.clPromotionPrimary;
                                            if (promotion != null) {
                                                ViewUtils.visible(promotion);
                                            }
                                        }
                                    }
                                    FragmentPayV4621Binding b5 = fragment.mBinding;
                                    if (b5 != null) {
                                        LayoutWidgetPayContentV462Binding c5 = b5.layoutContent;
                                        if (c5 != null) {
                                            ConstraintLayout promotion = c5.clPromotionSecondary;
                                            if (promotion != null) {
                                                ViewUtils.gone(promotion);
                                            }
                                        }
                                    }
                                    List<PayModels.ProductInfo> products = premiumData.products;
                                    if (products != null && products.size() == 1) {
                                        // relayoutPlanBanners moves both promotions into the main
                                        // layout; only the primary one is visible on this path.
                                        fragment.relayoutPlanBanners();
                                    }
                                } else if (fragmentType == VipFragmentType.TYPE_3.getValue()) {
                                    FragmentPayV4621Binding b3 = fragment.mBinding;
                                    if (b3 != null) {
                                        LayoutWidgetPayContentV462Binding c3 = b3.layoutContent;
                                        if (c3 != null) {
                                            ViewDataBinding vipCard = c3.layoutVipCard;
                                            if (vipCard != null) {
                                                View root = vipCard.getRoot();
                                                if (root != null) {
                                                    ViewUtils.visible(root);
                                                }
                                            }
                                        }
                                    }
                                    FragmentPayV4621Binding b4 = fragment.mBinding;
                                    if (b4 != null) {
                                        LayoutWidgetPayContentV462Binding c4 = b4.layoutContent;
                                        if (c4 != null) {
                                            ConstraintLayout promotion = c4.clPromotionPrimary;
                                            if (promotion != null) {
                                                ViewUtils.gone(promotion);
                                            }
                                        }
                                    }
                                    FragmentPayV4621Binding b5 = fragment.mBinding;
                                    if (b5 != null) {
                                        LayoutWidgetPayContentV462Binding c5 = b5.layoutContent;
                                        if (c5 != null) {
                                            ConstraintLayout promotion = c5.clPromotionSecondary;
                                            if (promotion != null) {
                                                ViewUtils.gone(promotion);
                                            }
                                        }
                                    }
                                } else if (fragmentType == VipFragmentType.TYPE_4.getValue()) {
                                    FragmentPayV4621Binding b3 = fragment.mBinding;
                                    if (b3 != null) {
                                        LayoutWidgetPayContentV462Binding c3 = b3.layoutContent;
                                        if (c3 != null) {
                                            ViewDataBinding vipCard = c3.layoutVipCard;
                                            if (vipCard != null) {
                                                View root = vipCard.getRoot();
                                                if (root != null) {
                                                    ViewUtils.gone(root);
                                                }
                                            }
                                        }
                                    }
                                    FragmentPayV4621Binding b4 = fragment.mBinding;
                                    if (b4 != null) {
                                        LayoutWidgetPayContentV462Binding c4 = b4.layoutContent;
                                        if (c4 != null) {
                                            ConstraintLayout promotion = c4.clPromotionSecondary;
                                            if (promotion != null) {
                                                ViewUtils.gone(promotion);
                                            }
                                        }
                                    }
                                    FragmentPayV4621Binding b5 = fragment.mBinding;
                                    if (b5 != null) {
                                        LayoutWidgetPayContentV462Binding c5 = b5.layoutContent;
                                        if (c5 != null) {
                                            ConstraintLayout promotion = c5.clPromotionPrimary;
                                            if (promotion != null) {
                                                ViewUtils.visible(promotion);
                                            }
                                        }
                                    }
                                    // Type 4 moves the promotions whatever the product count,
                                    // unlike type 2.
                                    fragment.relayoutPlanBanners();
                                }
                            }
                            // Updates the membership card. In debug builds the key_show_vip_card
                            // preference swaps in a locally built privilege so the member card can
                            // be seen without a subscription.
                            AppLogger.info(TAG, "PayFragment.updateVipCard, premiumData: " + premiumData + ", mBinding is null: " + (fragment.mBinding == null));
                            PremiumData cardData;
                            if (DebugConfig.isDebug) {
                                DebugSettings debugSettings = DebugSettings.INSTANCE;
                                if (DebugSettings.get().prefs.getBoolean("key_show_vip_card", false)) {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    long divider = 1000;
                                    long startTime = currentTimeMillis / divider;
                                    long expireTime = System.currentTimeMillis() / divider + 100000;
                                    VipStatusType type = VipStatusType.CANCEL;
                                    PrivilegeType privilegeType = PrivilegeType.TYPE_VIP;
                                    // Start is the current time in seconds; 100000 is the
                                    // remaining time, and expiry is now plus 100000 s. CANCEL
                                    // status means the card shows an expiry date and its button.
                                    VipPrivilege debugPrivilege = new VipPrivilege(startTime, 100000L, expireTime, type, "asdfg", privilegeType);
                                    cardData = new PremiumData(debugPrivilege, null, null, 6);
                                } else {
                                    cardData = premiumData;
                                }
                            } else {
                                cardData = premiumData;
                            }
                            FragmentPayV4621Binding cardBinding = fragment.mBinding;
                            if (cardBinding != null) {
                                VipPrivilege cardPrivilege = cardData.vipPrivilege;
                                // A valid privilege gets the member background and title. The card
                                // button shows unless the status is SUBSCRIPTION, and so do the
                                // expiry label and date.
                                int gone = 8;
                                if (cardPrivilege != null && cardPrivilege.isValid()) {
                                    VipPrivilege statusPrivilege = cardData.vipPrivilege;
                                    boolean subscribing = (statusPrivilege != null ? statusPrivilege.getStatus() : null) == VipStatusType.SUBSCRIPTION;
                                    AppLogger.info(TAG, "PayFragment.updateVipCard vipPrivilege is valid");
                                    LayoutWidgetVipCardV462Binding vipCard = cardBinding.layoutContent.layoutVipCard;
                                    vipCard.clVipCard.setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), 2131231580));
                                    vipCard.btnVipCard.setVisibility(!subscribing ? 0 : gone);
                                    cardBinding.layoutContent.tvMembershipTitle.setText(2131886217);
                                    if (!subscribing) {
                                        vipCard.tvExpireLabel.setText(2131886177);
                                        TextView dateView = vipCard.tvExpireDate;
                                        VipPrivilege datePrivilege = cardData.vipPrivilege;
                                        Long expireMillis;
                                        if (datePrivilege != null) {
                                            // The expiry is stored in seconds and formatted in
                                            // milliseconds, so 86400 becomes 86,400,000 ms.
                                            expireMillis = datePrivilege.getExpireTime() * 1000;
                                        } else {
                                            expireMillis = null;
                                        }
                                        String dateText;
                                        if (expireMillis == null) {
                                            dateText = "";
                                        } else {
                                            // Flags 65540 combine FORMAT_SHOW_YEAR (4) and
                                            // FORMAT_ABBREV_MONTH (65536).
                                            dateText = DateUtils.formatDateTime(BaseApplication.getContext(), expireMillis, 65540);
                                        }
                                        dateView.setText(dateText);
                                    }
                                    // Records that a member card was shown, which onDestroy reads
                                    // for the "ad" entrance tip.
                                    fragment.vipCardShown = true;
                                } else {
                                    // Non-members get the other background and title, and the card
                                    // button is always GONE.
                                    AppLogger.info(TAG, "PayFragment.updateVipCard vipPrivilege is not valid");
                                    LayoutWidgetVipCardV462Binding vipCard = cardBinding.layoutContent.layoutVipCard;
                                    vipCard.clVipCard.setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), 2131231578));
                                    vipCard.btnVipCard.setVisibility(8);
                                    cardBinding.layoutContent.tvMembershipTitle.setText(2131886218);
                                }
                            }
                            CommonLayout commonLayout = fragment.layout;
                            if (commonLayout != null) {
                                // Status 2 is set only after all content is filled in.
                                commonLayout.setStatus(2);
                            }
                            if (fragment.needShowList) {
                                VipPrivilege listPrivilege = premiumData.vipPrivilege;
                                // The plan list dialog is skipped for members, and the flag is
                                // then left set.
                                if (!(listPrivilege != null && listPrivilege.isValid())) {
                                    FragmentActivity activity = fragment.getActivity();
                                    if (activity != null) {
                                        RetainDialogManager manager = RetainDialogManager.INSTANCE;
                                        manager.showPlanList(activity, fragment.entrance, null);
                                    }
                                    fragment.needShowList = false;
                                }
                            }
                            // Returning here keeps the success path from reaching the status 3
                            // call below, which runs only when data is null.
                            return;
                        }
                        CommonLayout commonLayout2 = PayFragment462.this.layout;
                        if (commonLayout2 != null) {
                            commonLayout2.setStatus(3);
                        }
                    } else if (resource.isLoading()) {
                        AppLogger.debug(TAG, "PayFragment premiumStatusLiveData isLoading");
                        // While loading, the title bar uses its "no data" look so it shows over
                        // the overlay.
                        PayFragment462.updateTitleBarTheme(PayFragment462.this, false);
                        CommonLayout commonLayout3 = PayFragment462.this.layout;
                        if (commonLayout3 != null) {
                            commonLayout3.setStatus(1);
                        }
                    } else {
                        PayFragment462.updateTitleBarTheme(PayFragment462.this, false);
                        CommonLayout commonLayout4 = PayFragment462.this.layout;
                        if (commonLayout4 != null) {
                            commonLayout4.setStatus(3);
                        }
                    }
                }
            });
            // Billing results: loading shows the progress view, success hides it, and errors hide
            // it after choosing a toast. Cancellation and an already-owned item instead tell
            // RetainDialogManager about the cancel and show no toast.
            payViewModel.launchBillingFlowLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    onChanged((Resource) o);
                }

                public final void onChanged(Resource<Boolean> resource) {
                    AppLogger.debug(TAG, "PayFragment launchBillingFlowLiveData: " + resource.status);
                    if (resource.isSuccess()) {
                        AppLogger.debug(TAG, "PayFragment launchBillingFlowLiveData isSuccess ");
                        PayFragment462.toggleBillingLoading(PayFragment462.this, false);
                    } else if (resource.isLoading()) {
                        AppLogger.debug(TAG, "PayFragment launchBillingFlowLiveData isLoading ");
                        PayFragment462.toggleBillingLoading(PayFragment462.this, true);
                    } else {
                        AppLogger.debug(TAG, "PayFragment launchBillingFlowLiveData error: " + resource.error + ' ');
                        Object error = resource.error;
                        PayError.Code code;
                        if (error instanceof PayError.Code) {
                            code = (PayError.Code) error;
                        } else {
                            code = null;
                        }
                        // The numeric code comes from PayError.Code, and -1 is used when the error
                        // is some other object. A FEATURE_NOT_SUPPORTED error with value v yields
                        // "<message> (v)".
                        int errorValue = code != null ? code.getValue() : -1;
                        Object errorCode = resource.error;
                        int messageId;
                        // Errors are compared by identity with the enum constants. Anything not
                        // listed, including a non-enum error, falls back to the generic message.
                        if (errorCode == PayError.Code.EXECUTE_PURCHASE_RESPONSE_SDK_LAUNCH_ERROR
                                || errorCode == PayError.Code.ITEM_NOT_OWNED
                                || errorCode == PayError.Code.ITEM_UNAVAILABLE
                                || errorCode == PayError.Code.EXECUTE_PURCHASE_RESPONSE_BILLING_QUERY_FAIL
                                || errorCode == PayError.Code.BILLING_UNAVAILABLE) {
                            messageId = 2131888683;
                        } else if (errorCode == PayError.Code.FEATURE_NOT_SUPPORTED) {
                            messageId = 2131888682;
                        } else if (errorCode == PayError.Code.EXPIRED_OFFER_TOKEN
                                || errorCode == PayError.Code.RESPONSE_CODE_UNSPECIFIED
                                || errorCode == PayError.Code.DEVELOPER_ERROR
                                || errorCode == PayError.Code.ERROR) {
                            messageId = 2131888678;
                        } else if (errorCode == PayError.Code.ITEM_ALREADY_OWNED || errorCode == PayError.Code.USER_CANCELED) {
                            FragmentActivity activity = PayFragment462.this.getActivity();
                            if (activity != null) {
                                RetainDialogManager.INSTANCE.onPurchaseCancel(activity, true, "cancel");
                            }
                            // -1 means "no toast"; the retain manager already reacted to the
                            // cancel.
                            messageId = -1;
                        } else {
                            messageId = 2131886185;
                        }
                        if (messageId != -1) {
                            ToastUtils.showText(PayFragment462.this.getString(messageId) + " (" + errorValue + ")");
                        }
                        PayFragment462.toggleBillingLoading(PayFragment462.this, false);
                    }
                }
            });
            // The product query flag drives the blocking dialog: true shows it if it is not
            // already showing, false dismisses it.
            payViewModel.queryProductBeforeOrderLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    Boolean bool = (Boolean) o;
                    AppLogger.debug(TAG, "PayFragment queryProductBeforeOrderLiveData: " + bool + " ");
                    PayFragment462 fragment = PayFragment462.this;
                    boolean booleanValue = bool;
                    // The lazy holder builds the dialog on first use, and a null dialog leaves the
                    // flag without visible effect.
                    LoadingDialog dialog = (LoadingDialog) fragment.loadingDialog.getValue();
                    if (dialog != null) {
                        if (booleanValue) {
                            if (!dialog.isShowing()) {
                                AppLogger.debug(TAG, "toggleLoadingDialog, show");
                                dialog.show();
                            }
                        } else {
                            AppLogger.debug(TAG, "toggleLoadingDialog, dismiss");
                            dialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tip shows only when a member card was rendered and the page was opened from "ad". It
        // is posted 200 ms later on the task scheduler's executor, not the fragment, so it still
        // runs after the fragment is gone.
        if (this.vipCardShown && Intrinsics.areEqual(this.entrance, "ad")) {
            TaskConfig config = TaskScheduler.defaultConfig;
            TaskScheduler scheduler = TaskScheduler.Holder.INSTANCE;
            ShowVipTipTask task = new ShowVipTipTask();
            scheduler.executor.postDelayed(task, 200L);
        }
        // Pairs with the registration in onCreate so the privilege callback no longer reloads a
        // destroyed fragment.
        UserPrivilegeDelegator.INSTANCE.unRegisterPrivilegeListener(this.privilegeListener);
    }

    // Moves the two promotion cards into the main layout and places them below the plan area
    public final void relayoutPlanBanners() {
        // First moves an element in the top area (TOP to BOTTOM with 24dp) and then reparents both
        // promotion cards into the main layout. Both cards get the same constraints, so they share
        // one slot; the callers make at most one of them visible.
        FragmentPayV4621Binding binding = this.mBinding;
        ConstraintLayout mainLayout = null;
        LayoutWidgetPayContentV462Binding content;
        ConstraintLayout topLayout;
        if (binding != null && (content = binding.layoutContent) != null) {
            topLayout = content.clTop;
        } else {
            topLayout = null;
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(topLayout);
        set.connect(com.bytedance.baselib.R.id.line, 3, 2131364620, 4, ScreenUtils2.dp2px(24.0F));
        set.applyTo(topLayout);
        FragmentPayV4621Binding binding2 = this.mBinding;
        LayoutWidgetPayContentV462Binding content2;
        ConstraintLayout primary;
        if (binding2 != null && (content2 = binding2.layoutContent) != null) {
            primary = content2.clPromotionPrimary;
        } else {
            primary = null;
        }
        FragmentPayV4621Binding binding3 = this.mBinding;
        LayoutWidgetPayContentV462Binding content3;
        ConstraintLayout secondary;
        if (binding3 != null && (content3 = binding3.layoutContent) != null) {
            secondary = content3.clPromotionSecondary;
        } else {
            secondary = null;
        }
        FragmentPayV4621Binding binding4 = this.mBinding;
        if (binding4 != null) {
            LayoutWidgetPayContentV462Binding content4 = binding4.layoutContent;
            if (content4 != null) {
                mainLayout = content4.clMain;
            }
        }
        // A view that still has a parent cannot be added elsewhere (addView throws
        // IllegalStateException), so each card is detached first.
        removeFromParent(primary);
        removeFromParent(secondary);
        if (mainLayout != null) {
            mainLayout.addView(primary);
        }
        if (mainLayout != null) {
            mainLayout.addView(secondary);
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mainLayout);
        // Width 0 is MATCH_CONSTRAINT, so the card spans from its start anchor to 19dp before its
        // end anchor.
        constraintSet.constrainWidth(2131364864, 0);
        constraintSet.connect(2131364864, 3, 2131362672, 3, 0);
        // Clearing the bottom (4) leaves the card's height to its content instead of stretching it
        // between two anchors.
        constraintSet.clear(2131364864, 4);
        constraintSet.connect(2131364864, 6, 2131364625, 6, 0);
        constraintSet.connect(2131364864, 7, 2131363247, 7, ScreenUtils2.dp2px(19.0F));
        // This TOP connection replaces the one set three lines above, because a ConstraintSet
        // keeps one top anchor per view. The card ends up 25dp below the anchor's bottom.
        constraintSet.connect(2131364864, 3, 2131364625, 4, ScreenUtils2.dp2px(25.0F));
        constraintSet.constrainWidth(2131364861, 0);
        constraintSet.connect(2131364861, 3, 2131362672, 3, 0);
        constraintSet.clear(2131364861, 4);
        constraintSet.connect(2131364861, 6, 2131364625, 6, 0);
        constraintSet.connect(2131364861, 7, 2131363247, 7, ScreenUtils2.dp2px(19.0F));
        constraintSet.connect(2131364861, 3, 2131364625, 4, ScreenUtils2.dp2px(25.0F));
        // A following view is pushed 21dp below the card so the main flow continues after it.
        constraintSet.connect(2131364621, 3, 2131364864, 4, ScreenUtils2.dp2px(21.0F));
        constraintSet.applyTo(mainLayout);
    }

    /**
     * Detaches a view from its parent. Null views and parents that are not a ViewGroup are
     * ignored.
     */
    public final void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            ViewGroup group;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }
            if (group != null) {
                group.removeView(view);
            }
        }
    }

    /**
     * Picks the plan title by VipType ordinal. Ordinals 0 and 2 share the default title, except
     * that a non-renewing product at ordinal 0 gets its own. Ordinals 1, 3 and 4 have dedicated
     * titles, and anything beyond 4 throws NoWhenBranchMatchedException.
     */
    public final String getPlanTitle(PayModels.ProductInfo productInfo) {
        int ordinal = productInfo.getVipType().ordinal();
        int resId = 2131886198;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw new NoWhenBranchMatchedException();
                        }
                        resId = 2131886201;
                    } else {
                        resId = 2131886195;
                    }
                }
            } else {
                resId = 2131886204;
            }
        } else if (ProductExt.isNonRenewing(productInfo)) {
            resId = 2131888638;
        }
        return getString(resId);
    }

    /**
     * Buys the selected plan: no selection only logs a warning, and a missing activity or view
     * model does nothing. Otherwise the view model launches billing with entrance, product, bookId
     * and page. Billing progress and errors come back through launchBillingFlowLiveData.
     */
    public static final void trySubscribe(PayFragment462 payFragment462) {
        PlanItem item = payFragment462.selectedItem;
        PayModels.ProductInfo productInfo = item != null ? item.product : null;
        if (productInfo == null) {
            AppLogger.warn(TAG, "[trySubVip]productInfo is null,return");
        } else {
            String basePlanId = productInfo.getBasePlanId();
            AppLogger.warn(TAG, "[trySubVip]basePlanId is basePlanId = " + (basePlanId == null ? "" : basePlanId) + ",vipType = " + productInfo.getVipType());
            FragmentActivity activity = payFragment462.getActivity();
            if (activity != null) {
                PayViewModel payViewModel = payFragment462.viewModel;
                if (payViewModel != null) {
                    payViewModel.launchBillingFlow(false, payFragment462.entrance, activity, productInfo, payFragment462.bookId, payFragment462.page);
                }
            }
        }
    }

    /**
     * Reads the TrackArgs stored under "enter_from". Only when they exist does it fill entrance,
     * bookId and page and send the page-show and VIP-status reports. The need_show_list argument
     * and the privilege listener are set up on every call.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        TrackArgs args = null;
        Serializable serializable;
        if (arguments != null) {
            serializable = arguments.getSerializable("enter_from");
        } else {
            serializable = null;
        }
        if (serializable instanceof TrackArgs) {
            args = (TrackArgs) serializable;
        }
        boolean defaultNeedShowList = false;
        if (args != null) {
            VipPrivilege vipPrivilege = UserPrivilegeDelegator.INSTANCE.getVipPrivilege();
            int leftDays;
            if (vipPrivilege != null) {
                VipStatusType status = vipPrivilege.getStatus();
                long remainTime = vipPrivilege.getRemainTime();
                long expireTime = vipPrivilege.getExpireTime();
                // Expiry is in seconds and compared against milliseconds. An active SUBSCRIPTION
                // counts as 999 days left. A CANCEL status reports whole remaining days, so 200000
                // s gives 200000 / 86400 = 2. Expired privileges and other statuses give 0.
                if (expireTime * 1000 >= System.currentTimeMillis()) {
                    if (status == VipStatusType.SUBSCRIPTION) {
                        leftDays = 999;
                    } else if (status == VipStatusType.CANCEL) {
                        leftDays = (int) (remainTime / 86400);
                    } else {
                        leftDays = 0;
                    }
                } else {
                    leftDays = 0;
                }
            } else {
                leftDays = 0;
            }
            Serializable entranceArg = args.params.get("entrance");
            String entranceValue;
            // A missing entrance parameter keeps the page's default "my".
            if (entranceArg == null || (entranceValue = entranceArg.toString()) == null) {
                entranceValue = "my";
            }
            this.entrance = entranceValue;
            Serializable bookIdArg = args.params.get("book_id");
            String pageValue = "";
            String bookIdValue;
            if (bookIdArg == null || (bookIdValue = bookIdArg.toString()) == null) {
                bookIdValue = "";
            }
            this.bookId = bookIdValue;
            Serializable pageArg = args.params.get("page");
            if (pageArg != null) {
                String pageText = pageArg.toString();
                if (pageText != null) {
                    pageValue = pageText;
                }
            }
            this.page = pageValue;
            VipEventReporter reporter = VipEventReporter.INSTANCE;
            String currentEntrance = this.entrance;
            AccountCenter accountCenter = AccountCenter.INSTANCE;
            IAccount account = AccountCenter.account;
            // The login flag is false without an account object, and leftDays is the value
            // computed above.
            VipEventReporter.reportVipPageShow$default(reporter, currentEntrance, account != null ? account.isLogin() : false, leftDays, null, this.bookId, this.page, 8);
            VipStatusType type;
            int value;
            if (vipPrivilege != null && (type = vipPrivilege.getStatus()) != null) {
                value = type.getValue();
            } else {
                value = -1;
            }
            // Without a privilege, status, remaining time and expiry are all reported as -1.
            reporter.reportVipStatus("vip_page", value, vipPrivilege != null ? vipPrivilege.getRemainTime() : -1L,
                    vipPrivilege != null ? vipPrivilege.getExpireTime() : -1L);
        }
        Bundle arguments2 = getArguments();
        // Without arguments the flag stays false, so no plan list dialog is requested.
        this.needShowList = arguments2 != null ? arguments2.getBoolean("need_show_list") : defaultNeedShowList;
        UserPrivilegeDelegator.INSTANCE.registerPrivilegeListener(this.privilegeListener);
    }

    /**
     * Builds "price / unit". The unit string depends on VipType ordinal, with 0 and 2 sharing the
     * default. The price is the offer's price when there is one, otherwise the list price. From
     * 1000 up it is grouped with dots: 49000 becomes "49,000", then "Rp 49.000 / unit". Below 1000
     * the raw double is used: 9.99 gives "Rp 9.99 / unit".
     */
    public final String buildPriceText(PayModels.ProductInfo productInfo) {
        int ordinal = productInfo.getVipType().ordinal();
        int resId = 2131886197;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw new NoWhenBranchMatchedException();
                        }
                        resId = 2131886200;
                    } else {
                        resId = 2131886194;
                    }
                }
            } else {
                resId = 2131886203;
            }
        }
        String string = getString(resId);
        PayModels.OfferInfo offer = productInfo.getOffer();
        double price;
        if (offer != null) {
            price = offer.getPrice();
        } else {
            price = productInfo.price;
        }
        StringBuilder sb = new StringBuilder();
        String priceText;
        if (price >= 1000.0) {
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            StringBuilder prefix = new StringBuilder("Rp").append(" ");
            String format = decimalFormat.format(price);
            priceText = prefix.append(StringsKt.replace(format, ",", ".", false)).toString();
        } else {
            priceText = "Rp " + price;
        }
        return sb.append(priceText).append(" / ").append(string).toString();
    }

    /**
     * Shows (0) or hides (8) the content area's progress view; without a binding nothing happens.
     */
    public static final void toggleBillingLoading(PayFragment462 payFragment462, boolean show) {
        FragmentPayV4621Binding fragmentPayV4621Binding = payFragment462.mBinding;
        if (fragmentPayV4621Binding != null) {
            fragmentPayV4621Binding.layoutContent.progressLoading.setVisibility(show ? 0 : 8);
        }
    }

    /**
     * PayHost entry for buying a product supplied by the caller rather than selectedItem, under
     * the caller's entrance. Nothing happens without an activity or view model.
     */
    @Override
    public void payProduct(PayModels.ProductInfo productInfo, String entrance) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PayViewModel payViewModel = this.viewModel;
            if (payViewModel != null) {
                PayViewModel.launchBillingFlow$default(payViewModel, false, entrance, activity, productInfo, this.page, null, 32);
            }
        }
    }

    /**
     * With data the close icon switches, the status bar is not set light and the navigation bar
     * turns opaque black (-16777216). Without data the opposite icon is used, a light status bar
     * is requested and the navigation bar turns white (-1).
     */
    public static final void updateTitleBarTheme(PayFragment462 payFragment462, boolean hasData) {
        FragmentPayV4621Binding fragmentPayV4621Binding = payFragment462.mBinding;
        if (fragmentPayV4621Binding != null) {
            LayoutWidgetPayTitleBarBinding titleBar = fragmentPayV4621Binding.titleBar;
            if (titleBar != null) {
                ImageView imageView = titleBar.ivClose;
                if (imageView != null) {
                    imageView.setImageResource(hasData ? 2131231933 : 2131231931);
                }
            }
        }
        Activity activity = payFragment462.getActivity();
        if (activity != null) {
            ScreenUtils2.setLightStatusBar(activity, !hasData);
            activity.getWindow().setNavigationBarColor(hasData ? -16777216 : -1);
        }
    }

    // A non-negative index animates the switch from the previously shown plan to the new one
    public final void updateSelect(int index, PlanItem item) {
        FragmentPayV4621Binding binding = this.mBinding;
        if (binding != null) {
            LayoutWidgetPayContentV462Binding content = binding.layoutContent;
            if (content != null) {
                TextView renewView = content.tvRenewHint;
                if (renewView != null) {
                    // The renew hint starts from the base text. With an offer it is prefixed by an
                    // offer line chosen by VipType ordinal and a "." separator. Non-renewing
                    // products hide the hint.
                    PayModels.VipType vipType = item.product.getVipType();
                    boolean hasOffer = item.product.getOffer() != null;
                    String string = getString(2131886282);
                    if (hasOffer) {
                        int ordinal = vipType.ordinal();
                        int resId;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        resId = 2131886202;
                                    } else {
                                        resId = 2131886196;
                                    }
                                } else {
                                    resId = 2131886193;
                                }
                            } else {
                                resId = 2131886205;
                            }
                        } else {
                            resId = 2131886199;
                        }
                        String offerText = getString(resId);
                        string = offerText + "." + string;
                    }
                    renewView.setText(string);
                    if (ProductExt.isNonRenewing(item.product)) {
                        ViewUtils.gone(renewView);
                    } else {
                        ViewUtils.visible(renewView);
                    }
                }
            }
        }
        // Control points (0.42, 0, 0.58, 1) give the standard ease-in-out curve; the same
        // interpolator animates both panels.
        BezierInterpolator bezierInterpolator = new BezierInterpolator(0.42F, 0.0F, 0.58F, 1.0F);
        FragmentPayV4621Binding binding2 = this.mBinding;
        if (binding2 != null) {
            LayoutWidgetPaySubOperationV460Binding subOperation = binding2.subOperationContainer;
            if (subOperation != null) {
                FragmentPayV4621Binding binding3 = this.mBinding;
                if (binding3 != null) {
                    LayoutWidgetPaySubOperationV460Binding trialOperation = binding3.subOperationContainer;
                    if (trialOperation != null) {
                        PayModels.ProductInfo trialProduct;
                        short trialDays;
                        if (item != null && (trialProduct = item.product) != null) {
                            trialDays = trialProduct.getTrialDays();
                        } else {
                            trialDays = 0;
                        }
                        // The trial container, which is itself a subscribe entry, is visible only
                        // when the product has at least one trial day.
                        trialOperation.trialContainer.setVisibility(trialDays > 0 ? 0 : 8);
                    }
                }
                PayModels.OfferInfo offer = item.product.getOffer();
                ConstraintLayout offHint;
                if (offer != null) {
                    CharSequence startDate = offer.getStartDate();
                    // The "OFF" hint needs an offer with both a non-empty start date and end date;
                    // any gap hides it.
                    if (startDate != null && startDate.length() != 0) {
                        CharSequence endDate = offer.getEndDate();
                        if (endDate != null && endDate.length() != 0) {
                            ConstraintLayout shownHint = subOperation.clSubOffHint;
                            ViewUtils.visible(shownHint);
                            TextView offView = subOperation.tvSubOff;
                            // The discount is rounded from the price ratio: a ratio of 0.7 gives
                            // round(30.0) = 30, shown as "30% OFF".
                            String percent = BookMallAnimUtils.roundToInt((1 - offer.getPriceRatio()) * 100) + "%";
                            offView.setText(percent + " OFF");
                            subOperation.tvSubOffRange.setText(offer.getStartDate() + " to " + offer.getEndDate());
                        } else {
                            offHint = subOperation.clSubOffHint;
                            ViewUtils.gone(offHint);
                        }
                    } else {
                        offHint = subOperation.clSubOffHint;
                        ViewUtils.gone(offHint);
                    }
                } else {
                    offHint = subOperation.clSubOffHint;
                    ViewUtils.gone(offHint);
                }
                subOperation.tvSubTitle.setText(getPlanTitle(item.product));
                subOperation.tvSubPrice.setText(buildPriceText(item.product));
                // With an offer, the main price line shows the offer price and this extra line
                // shows the product's list price. Here "Rp" has no following space, so 49000 gives
                // "Rp49.000".
                if (offer != null) {
                    TextView discountView = subOperation.tvSubDiscountPrice;
                    ViewUtils.visible(discountView);
                    TextView discountView1 = subOperation.tvSubDiscountPrice;
                    double price = item.product.price;
                    String priceText;
                    if (price >= 1000.0) {
                        DecimalFormat decimalFormat = new DecimalFormat("#,###");
                        StringBuilder prefix = new StringBuilder("Rp").append("");
                        String format = decimalFormat.format(price);
                        priceText = prefix.append(StringsKt.replace(format, ",", ".", false)).toString();
                    } else {
                        priceText = "Rp" + price;
                    }
                    discountView1.setText(priceText);
                } else {
                    subOperation.tvSubDiscountPrice.setText("");
                    TextView discountView = subOperation.tvSubDiscountPrice;
                    ViewUtils.gone(discountView);
                }
                // Only a non-negative index animates. Over 200 ms the old info group fades out
                // while moving 40 px right, and the new group fades in from 40 px left. The
                // observer passes -1 for silent updates.
                if (index >= 0) {
                    subOperation.tvSubTitleOld.setText(subOperation.tvSubTitle.getText());
                    subOperation.tvSubPriceOld.setText(subOperation.tvSubPrice.getText());
                    subOperation.tvSubDiscountPriceOld.setText(subOperation.tvSubDiscountPrice.getText());
                    subOperation.tvSubDiscountPriceOld.setVisibility(subOperation.tvSubDiscountPrice.getVisibility());
                    ViewGroup oldGroup = subOperation.llSubInfoOld;
                    ViewUtils.visible(oldGroup);
                    oldGroup.setTranslationX(0.0F);
                    oldGroup.setAlpha(1.0F);
                    oldGroup.animate().setInterpolator(bezierInterpolator).alpha(0.0F).translationX(40.0F).setDuration(200L).start();
                    ViewGroup newGroup = subOperation.llSubInfo;
                    newGroup.setTranslationX(-40.0F);
                    newGroup.setAlpha(0.0F);
                    newGroup.animate().setInterpolator(bezierInterpolator).alpha(1.0F).translationX(0.0F).setDuration(200L).start();
                }
            }
        }
        FragmentPayV4621Binding binding4 = this.mBinding;
        if (binding4 != null) {
            LayoutWidgetPayContentV462Binding content = binding4.layoutContent;
            if (content != null) {
                // Repeats the same offer, title, price and animation steps for the in-page
                // subscribe button, so both panels always show the same plan.
                LayoutWidgetPaySubOperationV462InPageBinding btnSub = content.btnSub;
                if (btnSub != null) {
                    PayModels.OfferInfo offer = item.product.getOffer();
                    ConstraintLayout offHint;
                    if (offer != null) {
                        CharSequence startDate = offer.getStartDate();
                        if (startDate != null && startDate.length() != 0) {
                            CharSequence endDate = offer.getEndDate();
                            if (endDate != null && endDate.length() != 0) {
                                ConstraintLayout shownHint = btnSub.clSubOffHint;
                                ViewUtils.visible(shownHint);
                                TextView offView = btnSub.tvSubOff;
                                String percent = BookMallAnimUtils.roundToInt((1 - offer.getPriceRatio()) * 100) + "%";
                                offView.setText(percent + " OFF");
                                btnSub.tvSubOffRange.setText(offer.getStartDate() + " to " + offer.getEndDate());
                            } else {
                                offHint = btnSub.clSubOffHint;
                                ViewUtils.gone(offHint);
                            }
                        } else {
                            offHint = btnSub.clSubOffHint;
                            ViewUtils.gone(offHint);
                        }
                    } else {
                        offHint = btnSub.clSubOffHint;
                        ViewUtils.gone(offHint);
                    }
                    btnSub.tvSubTitle.setText(getPlanTitle(item.product));
                    btnSub.tvSubPrice.setText(buildPriceText(item.product));
                    if (offer != null) {
                        TextView discountView = btnSub.tvSubDiscountPrice;
                        ViewUtils.visible(discountView);
                        TextView discountView1 = btnSub.tvSubDiscountPrice;
                        double price = item.product.price;
                        String priceText;
                        if (price >= 1000.0) {
                            DecimalFormat decimalFormat = new DecimalFormat("#,###");
                            StringBuilder prefix = new StringBuilder("Rp").append("");
                            String format = decimalFormat.format(price);
                            priceText = prefix.append(StringsKt.replace(format, ",", ".", false)).toString();
                        } else {
                            priceText = "Rp" + price;
                        }
                        discountView1.setText(priceText);
                    } else {
                        btnSub.tvSubDiscountPrice.setText("");
                        TextView discountView = btnSub.tvSubDiscountPrice;
                        ViewUtils.gone(discountView);
                    }
                    // Same 200 ms crossfade as the bottom panel, using the in-page button's own
                    // old and new groups.
                    if (index >= 0) {
                        btnSub.tvSubTitleOld.setText(btnSub.tvSubTitle.getText());
                        btnSub.tvSubPriceOld.setText(btnSub.tvSubPrice.getText());
                        btnSub.tvSubDiscountPriceOld.setText(btnSub.tvSubDiscountPrice.getText());
                        btnSub.tvSubDiscountPriceOld.setVisibility(btnSub.tvSubDiscountPrice.getVisibility());
                        ViewGroup oldGroup = btnSub.llSubInfoOld;
                        ViewUtils.visible(oldGroup);
                        oldGroup.setTranslationX(0.0F);
                        oldGroup.setAlpha(1.0F);
                        oldGroup.animate().setInterpolator(bezierInterpolator).alpha(0.0F).translationX(40.0F).setDuration(200L).start();
                        ViewGroup newGroup = btnSub.llSubInfo;
                        newGroup.setTranslationX(-40.0F);
                        newGroup.setAlpha(0.0F);
                        newGroup.animate().setInterpolator(bezierInterpolator).alpha(1.0F).translationX(0.0F).setDuration(200L).start();
                    }
                }
            }
        }
    }
}
