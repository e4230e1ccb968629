/*
 * Hosts a vertically paging series player. onCreate wires a RecyclerView and snap helper to a
 * SeriesPlayerController that owns the adapter, then loads the series detail and hands it to the
 * controller with a start page. The load can run again from the error view or from a local
 * ACTION_REFRESH broadcast, and a reload keeps the page already shown. While the activity is
 * resumed, a one-second main-thread ticker counts playing time for the rewards pendant, and
 * onPause stops it. onDestroy releases the receiver, the pending load, the pre-bind handler, the
 * controller and the pendant, in that order.
 */
package com.belnevio.read.component.shortvideo.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoDetailModel;
import com.belnevio.read.component.shortvideo.impl.v2.prebind.SeriesInnerScrollPreBindHandler;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisView;

import java.io.Serializable;
import java.util.HashMap;

import app.core.biz.feature.ug.watch.WatchTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import prebind.SeriesInnerPreBindConfig;
import services.ServiceLocator;
import shared.core.base.report.ReportParams;

/**
 * The series player page: the series' episodes as full-screen pages scrolled one by one, the
 * page on screen playing. Its top bar leaves, turns the series' subtitles on and off and opens
 * the other seasons.
 */
public class ShortSeriesActivity extends AbsActivity {
    public static final String EXTRA_SERIES_ID = "series_id";
    public static final String EXTRA_VIDEO_ID = "video_id";
    public static final String EXTRA_REPORT = "report_params";
    /** Sent by the lock layer when the page's data must be loaded again. */
    public static final String ACTION_REFRESH = "action_refresh";
    /** The click on the info panel's title (handleInfoPanelClick). */
    public static final int CLICK_TITLE = 1;

    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView subtitleToggle;
    private TextView seasonEntry;
    private TextView loadError;
    private SeriesPlayerController controller;
    private SeriesInnerScrollPreBindHandler preBindHandler;
    private Disposable detailLoad;
    private String seriesId;
    private String startVideoId;
    /** The rewards pendant over the player; each second of playing adds to today's watch time. */
    private ISeriesPolarisView polarisView;
    private final Handler watchTicker = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every second until onPause removes it. Only seconds in which the controller
     * reports playback add 1000 ms to the watch time and refresh the pendant.
     */
    private final Runnable watchTick = new Runnable() {
        @Override
        public void run() {
            if (controller.isVideoPlaying()) {
                WatchTimeUtil.addWatchingTime(1000);
                polarisView.updateWatchingTime(-1);
            }
            watchTicker.postDelayed(this, 1000);
        }
    };

    /**
     * Reloads the detail on every ACTION_REFRESH. It is registered with LocalBroadcastManager in
     * onCreate and unregistered in onDestroy, so only broadcasts sent inside the app reach it.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadDetail();
        }
    };

    /**
     * The video id and report params are put only when given, so onCreate reads null for a missing
     * one. A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start this page.
     */
    public static Intent createIntent(Context context, String seriesId, String videoId, ReportParams params) {
        Intent intent = new Intent(context, ShortSeriesActivity.class);
        intent.putExtra(EXTRA_SERIES_ID, seriesId);
        if (videoId != null) {
            intent.putExtra(EXTRA_VIDEO_ID, videoId);
        }
        if (params != null) {
            intent.putExtra(EXTRA_REPORT, params.params);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_series);
        seriesId = getIntent().getStringExtra(EXTRA_SERIES_ID);
        startVideoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
        recyclerView = findViewById(R.id.series_recycler_view);
        titleView = findViewById(R.id.series_title);
        subtitleToggle = findViewById(R.id.series_subtitle_toggle);
        seasonEntry = findViewById(R.id.series_season_entry);
        loadError = findViewById(R.id.series_load_error);

        // A vertical layout plus PagerSnapHelper makes each episode settle as one full-screen page
        // at a time.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        controller = new SeriesPlayerController(this, recyclerView);
        recyclerView.setAdapter(controller.adapter);
        // Notifies the controller only when scrolling comes to rest, so it handles each settled
        // page once and not on every scroll frame.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    controller.onPageSettled();
                }
            }
        });
        // Started here and destroyed in onDestroy; it works on the same RecyclerView as the
        // controller.
        preBindHandler = new SeriesInnerScrollPreBindHandler(recyclerView, new SeriesInnerPreBindConfig(1, 1, false));
        preBindHandler.start();

        findViewById(R.id.series_back).setOnClickListener(v -> finish());
        // Flips the controller's subtitle state, then reads it back to set the label, so the label
        // always shows what the controller reports.
        subtitleToggle.setOnClickListener(v -> {
            controller.setSubtitleOn(!controller.isSubtitleOn());
            updateSubtitleToggle();
        });
        seasonEntry.setOnClickListener(v -> controller.openSeasons());
        loadError.setOnClickListener(v -> loadDetail());
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));

        // The enter event carries the series id, followed by every entry of the intent's report
        // extra with its key as text. The entries are added only when that extra is a HashMap; any
        // other value is ignored.
        EventParams params = new EventParams();
        params.put("series_id", seriesId);
        Serializable report = getIntent().getSerializableExtra(EXTRA_REPORT);
        if (report instanceof HashMap) {
            for (Object entry : ((HashMap<?, ?>) report).entrySet()) {
                java.util.Map.Entry<?, ?> pair = (java.util.Map.Entry<?, ?>) entry;
                params.put(String.valueOf(pair.getKey()), pair.getValue());
            }
        }
        EventReporter.report("enter_series", params);
        loadDetail();
        // Assigned after the load has started. watchTick calls it, but that ticker is first posted
        // in onResume, which runs after onCreate.
        polarisView = ServiceLocator.get(ISeriesPolarisView.class);
        ViewGroup root = (ViewGroup) recyclerView.getParent();
        // The pendant is attached to the RecyclerView's parent. It reads the activity's state
        // through suppliers, so it sees isDestroyed and isFinishing as they change.
        polarisView.initView(this, this::isDestroyed, () -> !isFinishing(), () -> false, () -> root, () -> new Pair<>(56f, 120f));
    }

    /**
     * Disposes any load still running before it starts a new one, so an older answer cannot
     * replace a newer one. The error view is hidden for the attempt and shown again only if the
     * request fails; tapping it retries.
     */
    private void loadDetail() {
        if (detailLoad != null) {
            detailLoad.dispose();
        }
        loadError.setVisibility(View.GONE);
        detailLoad = SeriesDetailRepository.loadDetail(seriesId, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDetailLoaded, error -> loadError.setVisibility(View.VISIBLE));
    }

    /**
     * The start page is the controller's current position when it has one (a reload). Otherwise it
     * is the index of startVideoId in the episode list, and otherwise 0. The search does not stop
     * at the first match, so a repeated vid starts at its last index: for vids [a, b, a] and
     * startVideoId a, start is 2.
     */
    private void onDetailLoaded(SaasVideoDetailModel model) {
        titleView.setText(model.seriesName);
        int start = 0;
        SeriesPlayerController current = controller;
        int keep = current.getCurrentPosition();
        if (keep >= 0) {
            start = keep;
        } else if (startVideoId != null) {
            for (int i = 0; i < model.videoList.size(); i++) {
                if (startVideoId.equals(model.videoList.get(i).vid)) {
                    start = i;
                }
            }
        }
        controller.setDetailModel(model, start);
        updateSubtitleToggle();
    }

    private void updateSubtitleToggle() {
        subtitleToggle.setText(controller.isSubtitleOn() ? R.string.series_subtitle_on : R.string.series_subtitle_off);
    }

    /** A click on the info panel: its title opens the catalog. */
    public void handleInfoPanelClick(int clickType, String source) {
        // Only CLICK_TITLE does anything; other click types and the source argument are ignored.
        if (clickType == CLICK_TITLE) {
            controller.openCatalog();
        }
    }

    public SeriesPlayerController getController() {
        return controller;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the page and removing the ticker keeps seconds spent in the background out of
        // the watch time.
        controller.onPagePause();
        watchTicker.removeCallbacks(watchTick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.onPageResume();
        watchTicker.postDelayed(watchTick, 1000);
    }

    @Override
    protected void onDestroy() {
        // The receiver and the pending load are dropped before the controller is released, so
        // neither a refresh nor a late answer reaches a released controller; super.onDestroy runs
        // last.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        if (detailLoad != null) {
            detailLoad.dispose();
        }
        preBindHandler.destroy();
        controller.release();
        polarisView.onDestroy();
        super.onDestroy();
    }
}
