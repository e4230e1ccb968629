/*
 * Runs a popup shown when a reader banner is closed. onCreate reads the book, chapter, order,
 * colour and position arguments, and onViewCreated reports a show event and registers a privilege
 * listener, which onDestroy unregisters. The reward button reports a click event and routes to a
 * reward-ad loader with the same arguments. The subscribe text opens a VIP subscription, and the
 * close button or a tap on the root finishes the host activity. The argument fields are shared
 * state that every click handler reads at click time, not at setup.
 */
package com.fenrivel.novel.advert.bannerclosepopupimpl;

import android.app.Activity;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.cdn.CdnImgDelegator;
import com.fenrivel.novel.advert.bannerclosepopupimpl.databinding.FragmentBannerClosePopupBinding;
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import lib.novel.base.util.AppLogger;
import common.base.core.util.LazyRef;
import common.base.ext.privilege.listener.PrivilegeChangeListener;
import common.image.cdn.config.ImageOptions;
import common.image.cdn.config.ResourceIds;
import common.route.core.RouteBuilder;
import common.route.core.Router;
import common.util.text.helper.FieldUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CloseBannerFragment extends MBaseFragment<FragmentBannerClosePopupBinding> {

    public String bookId;
    public String chapterId;
    /**
     * Stays -1 only when the fragment has no arguments at all; see onCreate.
     */
    public int chapterOrder = -1;
    public int readerColor = -1;
    public String position;
    /**
     * Kept so onDestroy can unregister the same instance that onViewCreated registered.
     */
    public PrivilegeChangeListener privilegeListener;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onViewCreated never ran, and then nothing was registered, so there is nothing
        // to remove.
        PrivilegeChangeListener listener = this.privilegeListener;
        if (listener != null) {
            UserPrivilegeDelegator.INSTANCE.unRegisterPrivilegeListener(listener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Override
    public void initListener() {
        // With no binding or no context, no listeners are attached and every button stays inert.
        FragmentBannerClosePopupBinding binding = this.binding;
        if (binding != null){
            Context context = getContext();
            if (context != null) {
                binding.tvSub.setOnClickListener(new VipSubscribeClickListener(context));
                binding.rewardButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View to_click) {
                        ClickAgent.onClick(to_click);
                        // Null ids become empty strings for the event only; the route below still
                        // gets the raw, possibly null, field values.
                        String bookId = CloseBannerFragment.this.bookId;
                        if (bookId == null) {
                            bookId = "";
                        }
                        String chapterId = CloseBannerFragment.this.chapterId;
                        if (chapterId == null) {
                            chapterId = "";
                        }
                        String position = CloseBannerFragment.this.position;
                        EventParams params = FieldUtils.buildEventParams(bookId, "bookId", chapterId, "chapterId", "position", "403", "book_id",
                                bookId);

                        params.put("group_id", chapterId);
                        // The fragment's position is put only when non-null; otherwise the params
                        // keep whatever buildEventParams produced.
                        if (position != null) {
                            params.put("position", position);
                        }
                        EventReporter.report("click_ad_enter", params);

                        Context context1 = context;
                        // Fields are read again here, at click time, so the route carries their
                        // current values.
                        String bookIdEntr = CloseBannerFragment.this.bookId;
                        String chapterIdEntr = CloseBannerFragment.this.chapterId;
                        int chapterOrder = CloseBannerFragment.this.chapterOrder;
                        int readerColor = CloseBannerFragment.this.readerColor;
                        String position2 = CloseBannerFragment.this.position;

                        // Only position is defaulted to an empty string for the route; book and
                        // chapter ids go through as they are.
                        String positionBuriedPoint = position2 != null ? position2 : "";

                        // The extras use the same keys onCreate reads, e.g. chapter_order -1 and
                        // reader_color -1 when the popup had no arguments.
                        RouteBuilder routeBuilder = Router.buildRoute(context1, "//banner_close_reward_ad_load");
                        routeBuilder.intent.putExtra("book_id", bookIdEntr);
                        routeBuilder.intent.putExtra("chapter_id", chapterIdEntr);
                        routeBuilder.intent.putExtra("chapter_order", chapterOrder);
                        routeBuilder.intent.putExtra("reader_color", readerColor);
                        routeBuilder.intent.putExtra("position", positionBuriedPoint);
                        routeBuilder.open();
                    }
                });

                // A clickable child consumes its own click, so this fires only for taps on the
                // root outside the buttons, and it closes the popup just as the close button does.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View to_click) {
                        ClickAgent.onClick(to_click);
                        // getActivity returns null once the fragment is detached, so a late click
                        // does nothing.
                        Activity activity = CloseBannerFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });

                binding.closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View to_click) {
                        ClickAgent.onClick(to_click);
                        Activity activity = CloseBannerFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_banner_close_popup;
    }

    @Override
    public void initView() {
        FragmentBannerClosePopupBinding binding = this.binding;
        if (binding != null) {
            TextView textView = binding.tvSub;
            // Horizontal color gradient across the subtitle text
            int[] colors = {
                    getResources().getColor(2131100111),
                    getResources().getColor(2131100113),
                    getResources().getColor(2131100099),
                    getResources().getColor(2131100118),
                    getResources().getColor(2131100100)
            };
            // Offsets pair with the colours by index, so both arrays must keep the same length;
            // LinearGradient throws otherwise.
            float[] positions = {
                    0.0f,
                    0.21f,
                    0.49f,
                    0.72f,
                    0.91f
            };

            // The gradient runs from x 0 to text size times character count. For example, 40px
            // text with 6 characters spans 240px and puts the 0.49 stop near 118px. CLAMP repeats
            // the edge colours past either end.
            LinearGradient linearGradient = new LinearGradient(
                    0.0f,
                    0.0f,
                    textView.getPaint().getTextSize() * textView.getText().length(),
                    0.0f,
                    colors,
                    positions,
                    Shader.TileMode.CLAMP);
            textView.getPaint().setShader(linearGradient);
            // The shader is set on the paint directly, so a redraw is requested for it to show.
            textView.invalidate();

            int defaultId = ResourceIds.defaultId;
            // Loads the badge from the CDN by file name into the badge view.
            CdnImgDelegator.INSTANCE.load(binding.badgeImage, "img_415_ic_banner_badge.png", ImageOptions.DEFAULT);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // With no arguments the strings stay null and the ints -1. With arguments but a missing
        // int key, Bundle.getInt gives 0 instead.
        bookId = getArguments() != null ? getArguments().getString("book_id") : null;
        chapterId = getArguments() != null ? getArguments().getString("chapter_id") : null;
        chapterOrder = getArguments() != null ? getArguments().getInt("chapter_order") : -1;
        readerColor = getArguments() != null ? getArguments().getInt("reader_color") : -1;
        position = getArguments() != null ? getArguments().getString("position") : null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each call creates a new listener tied to the current activity and replaces the stored
        // one.
        privilegeListener = new PrivilegeListener(getActivity());
        UserPrivilegeDelegator.INSTANCE.registerPrivilegeListener(this.privilegeListener);

        String bookId = this.bookId != null ? this.bookId : "";

        String chapterId = this.chapterId != null ? this.chapterId : "";

        String position = this.position;

        // Builds the parameters the same way as the reward click, but reports them as
        // show_ad_enter.
        EventParams params = FieldUtils.buildEventParams(bookId, "bookId", chapterId, "chapterId", "position", "403", "book_id", bookId);
        params.put("group_id", chapterId);
        if (position != null) {
            params.put("position", position);
        }
        EventReporter.report("show_ad_enter", params);
    }

    /**
     * Finishes the popup's activity on a privilege change once hasReaderBottomBannerAdPrivilege
     * returns true. It reaches the activity through a LazyRef over ActivitySupplier.
     */
    public static final class PrivilegeListener implements PrivilegeChangeListener {
        public final LazyRef activityHolder;
        /**
         * Property descriptor passed to LazyRef.getValue when reading the activity; index 0 is its
         * only entry.
         */
        public static final KProperty<Object>[] $util_delegate_access_getActivity$FU =
                new KProperty[]{new PropertyReference1Impl(PrivilegeListener.class, "activity", "getActivity()Landroid/app/Activity;", 0)};

        @Override
        public void onPrivilegeChange(Set<String> set) {
            // The changed set is ignored; only the current privilege state decides.
            if (UserPrivilegeDelegator.INSTANCE.hasReaderBottomBannerAdPrivilege()) {
                AppLogger.log("banner_close", "CloseBannerFragment.onPrivilegeChange, close");
                Activity activity = (Activity) activityHolder.getValue(PrivilegeListener.$util_delegate_access_getActivity$FU[0]);
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        public PrivilegeListener(Activity activity) {
            activityHolder = new LazyRef<>(new ActivitySupplier(activity));
        }
    }
}
