/*
 * Handles a tap on the load-ad text. It logs a click_ad_enter event with the same parameters as
 * the fragment's show event, then opens the "//reward_ad_load" route. The route carries the
 * fragment's book id, chapter id, chapter order and reader color as intent extras.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl.closebanner;

import android.content.Context;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.advert.readerbottombannerimpl.databinding.FragmentCloseBannerBinding;

import app.core.base.event.EventLogParams;
import lib.novel.base.report.EventReporter;
import app.navigation.router.RouteBuilder;
import app.navigation.router.Router;
import app.outline.shared.helper.SettingsJsonHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RewardAdClickListener implements View.OnClickListener {
    public final Context context;
    public final CloseBannerFragment fragment;

    public RewardAdClickListener(Context context, FragmentCloseBannerBinding fragmentCloseBannerBinding, CloseBannerFragment closeBannerFragment) {
        this.context = context;
        this.fragment = closeBannerFragment;
    }

            @Override 
        public final void onClick(View v) {
            ClickAgent.onClick(v);
            CloseBannerFragment closeBannerFragment = fragment;
            // Null ids are replaced with "" here only for the log parameters.
            String safeBookId = closeBannerFragment.bookId;
            if (safeBookId == null) {
                safeBookId = "";
            }
            String safeChapterId = closeBannerFragment.chapterId;
            if (safeChapterId == null) {
                safeChapterId = "";
            }
            // The parameters match those in CloseBannerFragment.onViewCreated, so the show and
            // click events line up field for field.
            EventLogParams params = SettingsJsonHelper.buildParams(safeBookId, "bookId", safeChapterId, "chapterId", "position", "403", "book_id", safeBookId);
            params.put("group_id", safeChapterId);
            params.put("position", "407");
            EventReporter.report("click_ad_enter", params);
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "ctx");
            CloseBannerFragment target = fragment;
            // The fields are read at click time, so they reflect the values onCreate copied from
            // the arguments. Null ids go into the extras as null rather than "".
            String bookId = target.bookId;
            String chapterId = target.chapterId;
            int chapterOrder = target.chapterOrder;
            int readerColor = target.readerColor;
            Intrinsics.checkNotNullParameter(context, "ctx");
            RouteBuilder routeBuilder = Router.buildRoute(context, "//reward_ad_load");
            // These extra keys are the same ones CloseBannerActivity reads, so the route receives
            // the values under names the activity already uses.
            routeBuilder.intent.putExtra("book_id", bookId);
            routeBuilder.intent.putExtra("chapter_id", chapterId);
            routeBuilder.intent.putExtra("chapter_order", chapterOrder);
            routeBuilder.intent.putExtra("reader_color", readerColor);
            // open runs only after every extra has been added to the route's intent.
            routeBuilder.open();
        }
}
