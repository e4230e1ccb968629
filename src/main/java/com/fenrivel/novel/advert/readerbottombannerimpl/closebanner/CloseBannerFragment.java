/*
 * Shows the close-banner offer inside CloseBannerActivity. onCreate copies the arguments into
 * fields, setupViews paints a five-stop gradient on the subscribe text and loads a badge image,
 * and bindClickListeners wires the VIP, reward-ad and dismiss handlers. onViewCreated registers a
 * privilege listener and logs a show_ad_enter event; the listener finishes the host activity once
 * the user holds the reader bottom-banner privilege. onDestroy unregisters that listener. The
 * fields are public because RewardAdClickListener reads them when it routes.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl.closebanner;

import android.app.Activity;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.cdn.CdnImgDelegator;
import com.fenrivel.novel.advert.readerbottombannerimpl.R;
import com.fenrivel.novel.advert.readerbottombannerimpl.databinding.FragmentCloseBannerBinding;
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;

import app.core.base.event.EventLogParams;
import lib.novel.base.report.EventReporter;
import app.core.base.util.Logger2;
import app.core.base.util.ReferenceDelegate;
import app.core.feature.user.privilege.PrivilegeListener;
import app.imaging.loader.api.core.ext.ContextUtils;
import app.outline.shared.helper.SettingsJsonHelper;

import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CloseBannerFragment extends MBaseFragment<FragmentCloseBannerBinding> {
    /**
     * bookId and chapterId stay null when there are no arguments. The logging paths replace null
     * with "".
     */
    public String bookId;
    public String chapterId;
    /**
     * -1 survives only when the arguments bundle itself is null. If a bundle lacks the key,
     * Bundle.getInt returns 0.
     */
    public int chapterOrder = -1;
    public int readerColor = -1;
    /**
     * This field is set in onViewCreated and read in onDestroy, so the exact instance that was
     * registered is the one removed.
     */
    public PrivilegeListener privilegeListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_close_banner;
    }

    @Override
    public void setupViews() {
        FragmentCloseBannerBinding binding = this.binding;
        if (binding != null) {
            TextView tv = binding.tvSub;
            Intrinsics.checkNotNullExpressionValue(tv, "binding.tvSub");
            // The five colors pair by index with the five stops in positions. LinearGradient
            // throws if the two arrays differ in length.
            int[] colors = new int[]{
                    getResources().getColor(R.color.color_EBC084), getResources().getColor(R.color.color_EECEA2), getResources().getColor(R.color.color_E4B16A), getResources().getColor(R.color.color_F4D3A5), getResources().getColor(R.color.color_E5B572)
            };
            float[] positions = new float[]{
                    0f, 0.21f, 0.49f, 0.72f, 0.91f
            };
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            // The end x is character count times text size. For example, 8 characters at 42px give
            // 336px; the multiply and divide by 1 leave it unchanged. CLAMP repeats the edge
            // colors beyond that range.
            LinearGradient linearGradient = new LinearGradient(0f, 0f, (((((float) tv.getText().length()) * tv.getPaint().getTextSize()) * ((float) 1)) + 0.0f) / ((float) 1), 0f, colors, positions, tileMode);
            Intrinsics.checkNotNullExpressionValue(tv.getPaint(), "tv.paint");
            tv.getPaint().setShader(linearGradient);
            // invalidate is needed so the view redraws with the new shader.
            tv.invalidate();
            // The named CDN image is loaded into the badge view above the banner.
            ContextUtils.loadImage(CdnImgDelegator.INSTANCE, binding.bannerTopView, "img_415_ic_banner_badge.png", null, 4, null);
        }
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
                bookId = arguments != null ? arguments.getString("book_id") : null;
        Bundle arguments2 = getArguments();
                chapterId = arguments2 != null ? arguments2.getString("chapter_id") : null;
        Bundle arguments3 = getArguments();
                chapterOrder = arguments3 != null ? arguments3.getInt("chapter_order") : -1;
        Bundle arguments4 = getArguments();
                readerColor = arguments4 != null ? arguments4.getInt("reader_color") : -1;
    }

    @Override
    public void bindClickListeners() {
        FragmentCloseBannerBinding binding = this.binding;
        if (binding != null) {
            // Without a context no listener is attached, so taps do nothing.
            Context context = getContext();
            if (context == null) {
                return;
            }
            binding.tvSub.setOnClickListener(new VipClickListener(context));
            binding.loadAdText.setOnClickListener(new RewardAdClickListener(context, binding, this));
            // The root and the close button share one listener class. Index 0 and index 1 each
            // select their own branch, and both finish the activity.
            binding.getRoot().setOnClickListener(new DismissClickListener(0, binding, this));
            binding.closeButton.setOnClickListener(new DismissClickListener(1, binding, this));
        }
    }

        @Override 
    public void onDestroy() {
        super.onDestroy();
        PrivilegeListener listener = privilegeListener;
        if (listener != null) {
            // This removes the listener registered in onViewCreated, so no privilege change
            // reaches a destroyed fragment's listener.
            UserPrivilegeDelegator.INSTANCE.unRegisterPrivilegeListener(listener);
        }
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PrivilegeChangeListener listener = new PrivilegeChangeListener(getActivity());
        UserPrivilegeDelegator.INSTANCE.registerPrivilegeListener(listener);
        privilegeListener = listener;
        // Null ids become "" only for the event parameters.
        String safeBookId = bookId;
        if (safeBookId == null) {
            safeBookId = "";
        }
        String safeChapterId = chapterId;
        if (safeChapterId == null) {
            safeChapterId = "";
        }
        EventLogParams params = SettingsJsonHelper.buildParams(safeBookId, "bookId", safeChapterId, "chapterId", "position", "403", "book_id", safeBookId);
        params.put("group_id", safeChapterId);
        // This position value is put after buildParams, so it comes later than the "403" passed
        // there.
        params.put("position", "407");
        EventReporter.report("show_ad_enter", params);
    }

    public final class PrivilegeChangeListener implements PrivilegeListener {
                /**
                 * This static array holds the property reference that is passed as the key to the
                 * delegate's getValue.
                 */
                public static final KProperty[] delegates;

                public final ReferenceDelegate activity$delegate;

        static {
            PropertyReference1Impl propertyReference = new PropertyReference1Impl(PrivilegeChangeListener.class, "activity", "getActivity()Landroid/app/Activity;", 0);
            Objects.requireNonNull(Reflection.factory);
            delegates = new KProperty[]{propertyReference};
        }

        public PrivilegeChangeListener(Activity activity) {
                                    // The activity is reached only through the ReferenceDelegate
                                    // built from an ActivityProvider, and reading it can yield
                                    // null.
                                    this.activity$delegate = new ReferenceDelegate(new ActivityProvider(activity));
        }

                @Override
                public void onPrivilegeChange(Set<String> set) {
            Intrinsics.checkNotNullParameter(set, "list");
            // The contents of the set are never inspected. Any notification re-checks the
            // privilege, and the screen closes only when hasReaderBottomBannerAdPrivilege is true.
            if (UserPrivilegeDelegator.INSTANCE.hasReaderBottomBannerAdPrivilege()) {
                Logger2.info("bottomBanner_module", "CloseBannerFragment.onPrivilegeChange, close");
                Activity activity = (Activity) activity$delegate.getValue(delegates[0]);
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }
}
