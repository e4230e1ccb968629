/*
 * Drives the series page with one video engine that always plays the current page. select makes a
 * page current, startEpisode shows the page's lock or loads its play model, and play hands the
 * URL, length and subtitles to the engine. The engine's callbacks come back here and update only
 * the holder at currentPosition, found through the RecyclerView, so every page's layers talk to
 * this one object. currentPosition, model and the pause flags are the shared state; setDetailModel
 * must be called before any select, and release ends all work.
 */
package com.belnevio.read.component.shortvideo.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData;
import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoDetailModel;
import com.bykv.vk.openvk.component.video.api.VideoConfig;
import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoUrlModel;
import com.bykv.vk.openvk.component.video.media.proxyserver.Proxy;
import com.fenrivel.novel.advert.seriesad.api.SeriesAdApi;
import com.fenrivel.novel.feature.series.layer.catalogdialog.SeriesCatalogDialog;
import com.ss.ttvideoengine.Error;
import com.ss.ttvideoengine.SubInfo;
import com.ss.ttvideoengine.SubInfoListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineListener;

import java.util.ArrayList;
import java.util.List;

import common.novel.biz.feature.unlock.api.LockAdConfig;
import common.player.engine.layer.core.api.host.LayerController;
import common.player.engine.layer.core.api.host.LayerHost;
import common.player.engine.layer.core.api.host.LayerPage;
import common.player.engine.layer.core.api.host.LayerPanel;
import common.player.engine.layer.core.api.host.SeriesLayer;
import common.player.engine.layer.core.api.page.LayerActivityHolder;
import common.player.engine.layer.core.api.page.data.LayerDataHolder;
import common.player.engine.model.VideoItem;
import inject.ActorPageState;
import inject.PlayContext;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import lib.novel.base.util.ToastUtils;
import series.video.player.component.api.docker.widget.callback.InfoPanelCallback;
import series.video.player.component.api.docker.widget.callback.SeekBarCallback;
import series.video.player.component.api.docker.widget.callback.SeriesController;
import series.video.player.model.VideoDetailModel;
import seriessubtitle.VisibilityUtils;
import services.ServiceLocator;
import shared.novel.business.series.record.store.EpisodeRecordStore;
import shared.video.player.control.layer.PlayerContext;
import shared.video.player.control.layer.VideoPlayer;
import subtitleinfo.ActorPageInfo;
import subtitleinfo.DramaTracker;

import com.belnevio.read.component.shortvideo.impl.v2.view.adapter.AbsDataAdapter;

/**
 * The series page's player: one video engine for the page on screen, the series model, and the
 * answers the layers ask of their player (seek, play and pause, lock, catalog, subtitles).
 */
public final class SeriesPlayerController implements LayerHost, SeriesLayer, LayerController, LayerPanel,
        LayerActivityHolder, LayerDataHolder, SeriesController, SeekBarCallback, InfoPanelCallback,
        ActorPageState, PlayContext, PlayerContext, VideoPlayer, VideoEngineListener, SubInfoListener,
        AbsDataAdapter.SubtitleState {
    private static final String TAG = "SeriesPlayer";
    /**
     * The file that holds the user's ratings, keyed by series id.
     */
    private static final String RATING_PREFS = "series_rating";

    public final Activity activity;
    public final SeriesEpisodeAdapter adapter;
    private final RecyclerView recyclerView;
    private final TTVideoEngine engine;
    private SaasVideoDetailModel model;
    /**
     * NO_POSITION until the first select, and again after setDetailModel until its posted select
     * runs.
     */
    private int currentPosition = RecyclerView.NO_POSITION;
    /**
     * The pending play model request; it is disposed on every page change, so a late answer cannot
     * start the old episode.
     */
    private Disposable playModelLoad;
    private Disposable seasonLoad;
    private android.app.Dialog seasonDialog;
    /**
     * True while the seek bar thumb is held; progress updates from the engine are skipped
     * meanwhile so they do not pull the thumb back.
     */
    private boolean dragging;
    private boolean pausedByUser;
    /**
     * pausedByUser records a pause from a tap and pausedByPage one from onPagePause; onPageResume
     * plays again only when the page paused playback and the user did not.
     */
    private boolean pausedByPage;
    /**
     * Set once by release; after that, select and showSeasons do nothing.
     */
    private boolean released;
    private SeriesCatalogDialog catalogDialog;

    public SeriesPlayerController(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.adapter = new SeriesEpisodeAdapter(this);
        // Both listeners are this controller, so engine and subtitle events always arrive here.
        this.engine = new TTVideoEngine(activity, 0);
        engine.setVideoEngineListener(this);
        engine.setSubInfoListener(this);
        ensureVideoProxy(activity);
    }

    /** Starts the video cache proxy the episodes are read through (once per process). */
    public static void ensureVideoProxy(Context context) {
        // An existing context is kept, so only the first caller's context is set.
        if (VideoConfig.getContext() == null) {
            VideoConfig.setContext(context);
        }
        Proxy.getInstance().start();
    }

    public TTVideoEngine getEngine() {
        return engine;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public SaasVideoData currentEpisode() {
        // NO_POSITION maps to null through getItem's range check.
        return adapter.getItem(currentPosition);
    }

    public SeriesEpisodeHolder currentHolder() {
        return holderAt(currentPosition);
    }

    private SeriesEpisodeHolder holderAt(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        // Null when the page is not laid out, for example right after scrollToPosition, or when
        // the holder is of another type.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder instanceof SeriesEpisodeHolder ? (SeriesEpisodeHolder) holder : null;
    }

    /** Shows the series, starting at the episode of startIndex. */
    public void setDetailModel(SaasVideoDetailModel detail, int startIndex) {
        model = detail;
        SeriesAdApi adApi = ServiceLocator.getService(SeriesAdApi.class);
        if (adApi != null) {
            LockAdConfig config = adApi.getLockAdConfig();
            // The lock settings of the series go into the shared ad config, cast from long to int.
            config.lockLimit = (int) detail.lockThresholdOrder;
            config.unlockNum = (int) detail.onceUnlockNum;
        }
        // Reset before setItems, so the posted select(start) is not skipped as if the page were
        // already current.
        currentPosition = RecyclerView.NO_POSITION;
        adapter.setItems(castEpisodes(detail.videoList));
        // Clamped to the list: startIndex 10 with 5 episodes gives 4, and -3 gives 0. With no
        // episodes the result is 0, and select returns at its range check.
        int start = Math.max(0, Math.min(startIndex, adapter.getItemCount() - 1));
        recyclerView.scrollToPosition(start);
        // Posted so that select runs after the scroll has laid the page out.
        recyclerView.post(() -> select(start));
    }

    private static List<SaasVideoData> castEpisodes(List<VideoItem> items) {
        List<SaasVideoData> episodes = new ArrayList<>();
        for (VideoItem item : items) {
            // Every item must be a SaasVideoData, as toModel builds them; any other type throws
            // ClassCastException.
            episodes.add((SaasVideoData) item);
        }
        return episodes;
    }

    /** The list came to rest: the page on screen becomes the current one. */
    public void onPageSettled() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            // Only a fully visible page counts, so a list resting between pages changes nothing.
            int position = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            if (position != RecyclerView.NO_POSITION) {
                select(position);
            }
        }
    }

    /** Goes to an episode (from the catalog or the end of the previous one). */
    public void jumpTo(int position) {
        // Out-of-range positions are ignored, so when onCompletion on the last episode asks for
        // the next one, playback simply stops.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        recyclerView.scrollToPosition(position);
        recyclerView.post(() -> select(position));
    }

    /** Makes the episode at the position the current one and plays it (or shows its lock). */
    public void select(int position) {
        // Selecting the current page again does nothing, so repeated settle or jump calls for the
        // same page leave playback running.
        if (released || position < 0 || position >= adapter.getItemCount() || position == currentPosition) {
            return;
        }
        SeriesEpisodeHolder previous = currentHolder();
        SaasVideoData previousEpisode = currentEpisode();
        // The previous page is torn down while currentPosition still points at it, because
        // currentHolder and currentEpisode both read it.
        if (previousEpisode != null) {
            previousEpisode.isCurrentItem = false;
            previousEpisode.playStatus = SaasVideoData.PLAY_STATUS_IDLE;
        }
        if (previous != null) {
            previous.setSelected(false);
        }
        // The old request is disposed and the engine stopped before the switch, so the old episode
        // cannot start on the new page.
        if (playModelLoad != null) {
            playModelLoad.dispose();
        }
        engine.stop();
        currentPosition = position;
        SaasVideoData episode = adapter.getItem(position);
        episode.isCurrentItem = true;
        episode.animateOnBind = true;
        // model is non-null here, because only setDetailModel fills the adapter.
        model.currentVideo = episode;
        SeriesEpisodeHolder holder = currentHolder();
        // The holder can be missing until the next layout; the posted attempt starts the episode
        // only if no later select has moved currentPosition.
        if (holder == null) {
            recyclerView.post(() -> {
                SeriesEpisodeHolder laidOut = currentHolder();
                if (laidOut != null && currentPosition == position) {
                    startEpisode(episode, laidOut);
                }
            });
            return;
        }
        startEpisode(episode, holder);
    }

    private void startEpisode(SaasVideoData episode, SeriesEpisodeHolder holder) {
        holder.setSelected(true);
        holder.showLoadFail(false);
        // A locked episode stops at the lock with no loading spinner; onUnlockSuccess calls back
        // here once the ad pays its reward.
        if (episode.needUnlock) {
            holder.showLoading(false);
            holder.showLock(true);
            return;
        }
        holder.showLock(false);
        if (episode.isDisabled) {
            // A disabled episode only gets a message; the engine stays stopped from select.
            ToastUtils.showToast(R.string.series_video_cannot_play);
            return;
        }
        holder.showLoading(true);
        // A URL from an earlier load is reused; retry clears it to force a new load.
        if (episode.playUrl != null) {
            play(episode);
            return;
        }
        playModelLoad = SeriesDetailRepository.loadPlayModel(episode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    // The reference check drops a late result for an episode that is no longer
                    // current.
                    if (loaded == currentEpisode()) {
                        play(loaded);
                    }
                }, error -> {
                    Log.w(TAG, "play model of " + episode.vid + " failed", error);
                    if (episode == currentEpisode()) {
                        // A failed load goes through onError as a no-source error, so it shows the
                        // same failure layer as a playback error.
                        onError(new Error(TTVideoEngine.ERROR_NO_SOURCE, String.valueOf(error)));
                    }
                });
    }

    private void play(SaasVideoData episode) {
        engine.setDirectURL(sourceUrl(episode));
        // Episode durations are in seconds, so 95 becomes 95000 ms.
        engine.setDuration((int) (episode.duration * 1000));
        List<SubInfo> lines = new ArrayList<>();
        for (SaasVideoData.Subtitle line : episode.subtitles) {
            lines.add(new SubInfo((int) line.pts, line.duration, line.text));
        }
        engine.setSubtitles(episode.subtitleId, lines);
        // Follows the per-series switch, which is on by default.
        engine.setSubtitleEnabled(isSubtitleOn());
        // A new episode starts unpaused, so an earlier user pause does not carry over into
        // onPageResume.
        pausedByUser = false;
        engine.play();
        EventParams params = new EventParams();
        params.put("series_id", episode.seriesId);
        params.put("video_id", episode.vid);
        params.put("episode", episode.episodeIndex);
        EventReporter.report("video_play", params);
    }

    /** The episode's URL through the video cache proxy (the server's own URL when it is off). */
    static String sourceUrl(SaasVideoData episode) {
        Proxy proxy = Proxy.getInstance();
        if (!proxy.isRunning()) {
            return episode.playUrl;
        }
        VideoInfo info = new VideoInfo();
        info.setVideo_url(episode.playUrl);
        info.setFileHash(episode.vid);
        info.setSize(episode.videoSize);
        VideoUrlModel urlModel = new VideoUrlModel(null, info, null, VideoUrlModel.PLAYER_TYPE_TTVIDEO, VideoUrlModel.VIDEO_ENCODE_TYPE_H264);
        return proxy.proxyUrl(urlModel);
    }

    // ---- play, pause, seek ----

    @Override
    public boolean isVideoPlaying() {
        return engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_PLAYING;
    }

    @Override
    public void togglePlay() {
        SeriesEpisodeHolder holder = currentHolder();
        SaasVideoData episode = currentEpisode();
        // Taps are ignored while the lock or the failure layer shows, and before any episode is
        // current.
        if (holder == null || episode == null || holder.isLockShown() || holder.isLoadFailShown()) {
            return;
        }
        if (isVideoPlaying()) {
            pausedByUser = true;
            engine.pause();
        } else if (engine.isPrepared()) {
            pausedByUser = false;
            engine.play();
        }
    }

    /** The page went to the background: pause, and play on when it returns unless the user paused. */
    public void onPagePause() {
        if (isVideoPlaying()) {
            // Only a playing episode is marked, so resuming never starts an episode that was
            // already paused.
            pausedByPage = true;
            engine.pause();
        }
    }

    public void onPageResume() {
        if (pausedByPage && !pausedByUser) {
            engine.play();
        }
        // Cleared either way, so the next pause starts fresh.
        pausedByPage = false;
    }

    @Override
    public boolean shouldUseThinStyle() {
        return false;
    }

    @Override
    public void onStartTrackingTouch() {
        dragging = true;
    }

    @Override
    public void onProgressChanged(float progress, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(float progress) {
        dragging = false;
        // Only the drop point seeks; moving the thumb during the drag does not, because
        // onProgressChanged is empty.
        seekToPercent(progress);
    }

    /** Moves the current episode to the share (0 - 100) of its length. */
    public void seekToPercent(float percent) {
        int duration = engine.getDuration();
        // Before the engine is prepared, or while the length is unknown, the seek is dropped.
        if (!engine.isPrepared() || duration <= 0) {
            return;
        }
        float clamped = Math.max(0f, Math.min(100f, percent));
        // For example, 25 percent of 120000 ms seeks to 30000, and 130 is clamped to 100, the end.
        engine.seekTo(Math.round(duration * clamped / 100f), null);
    }

    // ---- engine ----

    @Override
    public void onPrepared(TTVideoEngine engine) {
        SeriesEpisodeHolder holder = currentHolder();
        if (holder != null) {
            holder.showLoading(false);
        }
    }

    @Override
    public void onRenderStart(TTVideoEngine engine) {
        SeriesEpisodeHolder holder = currentHolder();
        if (holder != null) {
            holder.showLoadFail(false);
        }
    }

    @Override
    public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
        SaasVideoData episode = currentEpisode();
        // Any state other than playing, including stopped, counts as paused for the episode and
        // hides the toolbar.
        boolean playing = playbackState == TTVideoEngine.PLAYBACK_STATE_PLAYING;
        if (episode != null) {
            episode.playStatus = playing ? SaasVideoData.PLAY_STATUS_PLAYING : SaasVideoData.PLAY_STATUS_PAUSED;
        }
        SeriesEpisodeHolder holder = currentHolder();
        if (holder != null) {
            holder.toolBar.setToolBarVisible(playing);
        }
    }

    @Override
    public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
    }

    @Override
    public void onProgressUpdate(TTVideoEngine engine, int positionMs, int durationMs) {
        SeriesEpisodeHolder holder = currentHolder();
        if (holder != null && !dragging) {
            holder.setProgress(positionMs, durationMs);
        }
    }

    @Override
    public void onCompletion(TTVideoEngine engine) {
        SaasVideoData episode = currentEpisode();
        if (episode != null) {
            // Marks the episode by its episode number, not its list position.
            EpisodeRecordStore.INSTANCE.markCompleted(episode.seriesId, (int) episode.episodeIndex);
        }
        // the next episode follows by itself
        jumpTo(currentPosition + 1);
    }

    @Override
    public void onError(Error error) {
        Log.w(TAG, "playback failed: " + error);
        SeriesEpisodeHolder holder = currentHolder();
        if (holder != null) {
            holder.showLoading(false);
            holder.showLoadFail(true);
        }
    }

    /** The load-failure layer asks to try the episode again. */
    public void retry(SeriesEpisodeHolder holder) {
        // Requests from a page that is no longer current are ignored.
        if (holder != currentHolder()) {
            return;
        }
        SaasVideoData episode = currentEpisode();
        holder.showLoadFail(false);
        // The URL is dropped so that startEpisode loads the play model again rather than replaying
        // the failed source.
        episode.playUrl = null;
        startEpisode(episode, holder);
    }

    // ---- subtitles ----

    @Override
    public void onSubInfoCallback(TTVideoEngine engine, int subId, SubInfo info) {
        SeriesEpisodeHolder holder = currentHolder();
        if (holder != null) {
            // Lines go to the page on screen only; when no page is laid out they are dropped.
            holder.subtitleView.updateSubtitle(engine, new ActorPageInfo(info.pts, info.duration, info.text));
        }
    }

    @Override
    public Integer getSubId() {
        SaasVideoData episode = currentEpisode();
        if (episode == null) {
            return null;
        }
        // With subtitles off, DramaTracker's closed value is returned instead of the track id.
        return isSubtitleOn() ? Integer.valueOf(episode.subtitleId) : Integer.valueOf(DramaTracker.CLOSE.getValue());
    }

    public boolean isSubtitleOn() {
        Integer state = VisibilityUtils.getSubtitleSwitch(model == null ? null : model.seriesId);
        // A series with no stored switch counts as on, so it shows subtitles until the user turns
        // them off.
        return state == null || state != DramaTracker.CLOSE.getValue();
    }

    /** The subtitle switch of the series: off clears the lines shown, on shows the next ones. */
    public void setSubtitleOn(boolean on) {
        if (model == null) {
            return;
        }
        // Stored per series, so other series keep their own setting.
        VisibilityUtils.setSubtitleSwitch(model.seriesId, on ? DramaTracker.OPEN.getValue() : DramaTracker.CLOSE.getValue());
        engine.setSubtitleEnabled(on);
        SeriesEpisodeHolder holder = currentHolder();
        if (holder != null) {
            holder.subtitleView.updateVisibility(on);
        }
    }

    // ---- catalog ----

    /** Opens the catalog of the series; a tap on an episode goes there. */
    public void openCatalog() {
        if (model == null || activity.isFinishing()) {
            return;
        }
        // A new dialog is made on every open and kept for getCatalogDialog and release.
        catalogDialog = new SeriesCatalogDialog(activity, model, this, (episode, position) -> {
            if (catalogDialog != null) {
                catalogDialog.dismiss();
            }
            // order is the 0-based list position set by toModel, so it is also the adapter
            // position.
            jumpTo((int) episode.order);
            return kotlin.Unit.INSTANCE;
        });
        catalogDialog.show();
    }

    public SeriesCatalogDialog getCatalogDialog() {
        return catalogDialog;
    }

    // ---- seasons ----

    /** Opens the seasons of the series' season group. */
    public void openSeasons() {
        if (model == null) {
            return;
        }
        seasonLoad = SeriesDetailRepository.loadSeasons(model.seriesId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSeasons, error -> Log.w(TAG, "seasons failed", error));
    }

    private void showSeasons(List<com.belnevio.read.rpc.model.VideoData> seasons) {
        // The answer arrives asynchronously, so the page may have closed in the meantime.
        if (released || activity.isFinishing()) {
            return;
        }
        // An empty list, which is also what loadSeasons gives for a missing one, shows a message
        // instead.
        if (seasons.isEmpty()) {
            ToastUtils.showToast(R.string.series_no_seasons);
            return;
        }
        seasonDialog = SeriesSeasons.createDialog(activity, currentEpisode(), seasons);
        seasonDialog.show();
    }

    public android.app.Dialog getSeasonDialog() {
        return seasonDialog;
    }

    // ---- rating ----

    private static SharedPreferences ratings(Context context) {
        return context.getSharedPreferences(RATING_PREFS, Context.MODE_PRIVATE);
    }

    /** The user's own rating of the series, else the series' score (0 - 5). */
    public float ratingOf(String seriesId, String serverScore) {
        // -1 is the default when nothing is stored, and any stored value of 0 or more is returned
        // as it is.
        float own = ratings(activity).getFloat(String.valueOf(seriesId), -1f);
        if (own >= 0f) {
            return own;
        }
        try {
            // The server score is parsed and clamped: "4.5" gives 4.5, "7" gives 5, and null or
            // "abc" gives 0.
            return serverScore == null ? 0f : Math.max(0f, Math.min(5f, Float.parseFloat(serverScore)));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** The user rated the series on a page's stars: kept and reported. */
    public void onRated(SaasVideoData episode, float score) {
        if (episode == null) {
            return;
        }
        // apply writes in the background, but SharedPreferences keeps the new value in memory, so
        // ratingOf sees it at once.
        ratings(activity).edit().putFloat(episode.seriesId, score).apply();
        SeriesEpisodeHolder holder = currentHolder();
        if (holder != null) {
            // Updates the current page's text; the stars themselves were already set by the tap.
            holder.infoPanel.ratingText.setText(String.valueOf(score));
        }
        EventParams params = new EventParams();
        params.put("series_id", episode.seriesId);
        params.put("video_id", episode.vid);
        params.put("score", score);
        EventReporter.report("series_rate", params);
    }

    // ---- the layers' host ----

    @Override
    public SeriesLayer getSeriesLayer() {
        return this;
    }

    @Override
    public LayerActivityHolder getActivityHolder() {
        return this;
    }

    @Override
    public LayerController getController() {
        return this;
    }

    @Override
    public LayerPanel getPanel() {
        return this;
    }

    /** The episode on screen: the layers' current item and the subtitles' current play item. */
    @Override
    public SaasVideoData getCurrentItem() {
        return currentEpisode();
    }

    @Override
    public VideoDetailModel getDetailModel() {
        return model;
    }

    @Override
    public void onAdClosed() {
        Log.i(TAG, "lock ad closed");
    }

    @Override
    public LayerDataHolder getDataHolder() {
        return this;
    }

    @Override
    public void updateItems(List<VideoItem> items) {
        // items is not used; the adapter's own list is redrawn in full.
        adapter.notifyDataSetChanged();
    }

    @Override
    public LayerPage getPage() {
        // Null when the current page is not laid out.
        return currentHolder();
    }

    /**
     * The lock's ad paid its reward: the locked episodes from the current one on are opened, as
     * many as one ad opens (and unlocked on the server, so they stay open), and the current one
     * plays.
     */
    @Override
    public void onUnlockSuccess() {
        SaasVideoData episode = currentEpisode();
        if (episode == null || model == null) {
            return;
        }
        SeriesAdApi adApi = ServiceLocator.getService(SeriesAdApi.class);
        // How many episodes to open: the ad config's unlockNum, at least 1, or else the series'
        // onceUnlockNum.
        int count = adApi != null ? Math.max(1, adApi.getLockAdConfig().unlockNum) : (int) model.onceUnlockNum;
        List<String> opened = new ArrayList<>();
        // Walks forward from the current page and opens only locked episodes. With 3 to open,
        // where episode 5 is locked, 6 is open and 7 to 9 are locked, it opens 5, 7 and 8.
        for (int i = currentPosition; i < adapter.getItemCount() && count > 0; i++) {
            SaasVideoData next = adapter.getItem(i);
            if (next.needUnlock) {
                next.needUnlock = false;
                opened.add(next.vid);
                count--;
            }
        }
        // The answer is ignored and a failure is only logged; the episodes stay open on the device
        // either way.
        SeriesDetailRepository.unlock(episode.seriesId, opened)
                .subscribe(detail -> { }, error -> Log.w(TAG, "unlock not saved", error));
        SeriesEpisodeHolder holder = currentHolder();
        if (holder != null) {
            holder.showLock(false);
            // startEpisode now finds needUnlock false and plays the episode.
            startEpisode(episode, holder);
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public PlayContext getPlayContext() {
        return this;
    }

    @Override
    public AbsDataAdapter getAdapter() {
        return adapter;
    }

    @Override
    public VideoPlayer getPlayer() {
        return this;
    }

    @Override
    public Object getCurrentData() {
        return currentEpisode();
    }

    // ---- info panel ----

    @Override
    public void onTitleClick() {
        openCatalog();
    }

    @Override
    public void onTextExpand() {
    }

    @Override
    public void onTextCollapse() {
    }

    public void release() {
        // Set first, so selects posted earlier do nothing when they run.
        released = true;
        if (playModelLoad != null) {
            playModelLoad.dispose();
        }
        if (seasonLoad != null) {
            seasonLoad.dispose();
        }
        if (catalogDialog != null) {
            catalogDialog.dismiss();
        }
        if (seasonDialog != null) {
            seasonDialog.dismiss();
        }
        engine.release();
    }
}
