/*
 * Runs the short series player end to end under Robolectric against a local BackendServer loaded
 * with sample data, with AdStandIn deciding ad fill and reward. Each test opens series 7001
 * through the app's own entry point, waits for the first episode to play, then drives taps, seeks,
 * dialogs and ad unlocks and checks the controller, the views and the server store. Time moves
 * only when advance idles the paused main looper, whose clock playback follows, while waitFor
 * polls in wall time so worker threads can answer.
 */
package com.belnevio.read.component.shortvideo.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import adstandin.AdStandIn;
import backend.BackendServer;

import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData;
import com.bykv.vk.openvk.component.video.media.proxyserver.Proxy;
import com.fenrivel.novel.feature.series.ISeries;
import com.ss.ttvideoengine.TTVideoEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import services.ServiceLocator;
import shared.core.base.report.ReportParams;

@RunWith(RobolectricTestRunner.class)
public class ShortSeriesActivityTest {
    private BackendServer backend;
    /**
     * Kept in a field so tearDown destroys whichever activity openSeries built last, including the
     * second one the locked-episode test opens.
     */
    private ActivityController<ShortSeriesActivity> activityController;

    @Before
    public void setUp() throws IOException {
        // Each test gets a fresh server, so store changes made in one test do not reach the next.
        backend = BackendServer.startWithSampleData();
        // AdStandIn starts from its reset state, in which the first unlock of the locked-episode
        // test fails.
        AdStandIn.reset();
        // The resource package Robolectric loads holds no assets: the tool bar's like animation is
        // put into Lottie's cache under the key its asset load looks up.
        String json = new String(java.nio.file.Files.readAllBytes(new File("src/main/assets/like_video_center.json").toPath()),
                java.nio.charset.StandardCharsets.UTF_8);
        com.airbnb.lottie.LottieCompositionFactory.fromJsonStringSync(json, "asset_like_video_center.json");
    }

    @After
    public void tearDown() {
        // Null when a test failed before openSeries built an activity.
        if (activityController != null) {
            activityController.pause().stop().destroy();
        }
        AdStandIn.reset();
        // The server stops last, after the activity that talks to it is gone.
        backend.stop();
    }

    /** Runs the main looper (and lets worker threads answer) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        // Fifteen seconds of wall time, not looper time, bound the wait.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // idleMainLooper runs only tasks already due and leaves the clock still, so waiting
            // never moves playback; the 10 ms real sleep gives the server, the proxy and other
            // threads time to post.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the series the way the book mall's short video cards do, and waits until it plays. */
    private ShortSeriesActivity openSeries(String seriesId) {
        Application app = RuntimeEnvironment.getApplication();
        // The series is started through the ISeries service, so the launch intent and its extras
        // are the app's own rather than built by the test.
        ServiceLocator.get(ISeries.class).openSeries(app, seriesId, new ReportParams().put("tab_name", "discover"));
        // Robolectric records started activities instead of launching them, so the intent is taken
        // back here and must target ShortSeriesActivity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ShortSeriesActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the activity from create through resume and makes it visible, using that
        // intent.
        activityController = Robolectric.buildActivity(ShortSeriesActivity.class, started).setup();
        ShortSeriesActivity activity = activityController.get();
        waitFor("first episode plays", () -> activity.getController().isVideoPlaying());
        return activity;
    }

    private static void advance(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due,
        // so playback advances by the same amount.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void opensSeriesAndPlaysPausesSeeksThroughTheProxy() {
        ShortSeriesActivity activity = openSeries("7001");
        SeriesPlayerController controller = activity.getController();
        SeriesEpisodeHolder holder = controller.currentHolder();
        assertEquals("7001001", controller.currentEpisode().vid);
        TTVideoEngine engine = controller.getEngine();
        // The sample episode is 21,000 ms long, which is the base for the progress and seek
        // numbers below.
        assertEquals(21_000, engine.getDuration());

        // the episode is read through the video cache proxy, which cached it to a file
        assertTrue(Proxy.getInstance().isRunning());
        // The cache file is named after the episode's video id and sits in the proxy's default
        // directory.
        File cached = new File(Proxy.defaultCacheDir(), "7001001");
        waitFor("cache file", cached::exists);
        assertEquals(32768 + 1024, cached.length());

        advance(5_000);
        // 5,000 ms of looper time must give 5,000 ms of playback, within 300 ms.
        assertEquals(5_000, engine.getCurrentPlaybackTime(), 300);
        // Play progress is a percentage: 5 of 21 seconds is about 23.8, allowed 1.5 either way.
        assertEquals(100f * 5 / 21, holder.seekBar.getPlayProgress(), 1.5f);

        // a tap on the page pauses, and the play button shows
        holder.itemView.performClick();
        assertFalse(controller.isVideoPlaying());
        assertEquals(View.VISIBLE, holder.toolBar.playBtn.getVisibility());
        assertNotNull(holder.toolBar.playBtn.getDrawable());
        // Three seconds while paused must leave the position where it stopped.
        advance(3_000);
        assertEquals(5_000, engine.getCurrentPlaybackTime(), 300);
        holder.itemView.performClick();
        assertTrue(controller.isVideoPlaying());

        // dragging the seek bar to the middle moves playback there
        controller.onStartTrackingTouch();
        controller.onStopTrackingTouch(50f);
        advance(300);
        // 50 percent of 21,000 ms is 10,500 ms, and the 300 ms advance stays within the 400 ms
        // tolerance.
        assertEquals(10_500, engine.getCurrentPlaybackTime(), 400);

        // the episode plays to its end and the next one follows
        advance(12_000);
        // Position 1 is the second page of the list.
        waitFor("second episode plays", () -> controller.getCurrentPosition() == 1 && controller.isVideoPlaying());
        assertEquals("7001002", controller.currentEpisode().vid);
    }

    @Test
    public void episodeThatCannotLoadShowsLoadFailAndATapRetriesIt() {
        ShortSeriesActivity activity = openSeries("7001");
        SeriesPlayerController controller = activity.getController();
        // the server loses the second episode: its play model answers 404
        com.google.gson.JsonArray episodes = backend.store().root.getAsJsonArray("episodes");
        com.google.gson.JsonObject second = backend.store().find("episodes", "video_id", "7001002");
        // The same JsonObject is kept so it can be put back later.
        episodes.remove(second);

        controller.jumpTo(1);
        // The holder can be null while the list moves to the page, so it is checked before
        // isLoadFailShown.
        waitFor("load fail layer", () -> controller.getCurrentPosition() == 1
                && controller.currentHolder() != null && controller.currentHolder().isLoadFailShown());
        assertFalse(controller.isVideoPlaying());

        // back on the server, a tap on the layer loads and plays it
        episodes.add(second);
        // The retry asks the server again, now that the episode is back in the store.
        controller.currentHolder().loadFailView.performClick();
        waitFor("second episode plays", controller::isVideoPlaying);
        assertEquals("7001002", controller.currentEpisode().vid);
        // A successful load must also take the failure layer away.
        assertFalse(controller.currentHolder().isLoadFailShown());
    }

    @Test
    public void catalogDialogSwitchesEpisode() {
        ShortSeriesActivity activity = openSeries("7001");
        SeriesPlayerController controller = activity.getController();
        SeriesEpisodeHolder holder = controller.currentHolder();
        // The regex replaces everything up to the last space with "Episode ", so only the episode
        // number in the text is checked.
        assertEquals("Episode 1", ((android.widget.TextView) holder.infoPanel.catalogView.findViewById(
                com.fenrivel.novel.feature.series.R.id.catalog_view_left_text)).getText().toString().replaceAll("^.* ", "Episode "));

        holder.infoPanel.catalogView.performClick();
        // Lets the work the click posted run, so the dialog is showing.
        ShadowLooper.idleMainLooper();
        RecyclerView list = controller.getCatalogDialog().getRecyclerView();
        assertTrue(controller.getCatalogDialog().isShowing());
        // The dialog's list is measured and laid out by hand, because RecyclerView creates the
        // holders that findViewHolderForAdapterPosition looks up only during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // The sample series has six episodes.
        assertEquals(6, list.getAdapter().getItemCount());
        // Adapter position 2 is the third episode, whose episodeIndex counts from 1 and is
        // therefore 3.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        waitFor("third episode plays", () -> controller.getCurrentPosition() == 2 && controller.isVideoPlaying());
        // Picking an episode also closes the catalog.
        assertFalse(controller.getCatalogDialog().isShowing());
        assertEquals(3, controller.currentEpisode().episodeIndex);
    }

    @Test
    public void lockedEpisodeShowsInspireLockAndUnlocksWithRewardedAd() {
        ShortSeriesActivity activity = openSeries("7001");
        SeriesPlayerController controller = activity.getController();
        // Position 3 is the fourth episode, which the sample data keeps locked.
        controller.jumpTo(3);
        // The list reaches this page without playing it, so the test waits for the holder rather
        // than for playback.
        waitFor("fourth episode selected", () -> controller.getCurrentPosition() == 3 && controller.currentHolder() != null);
        SeriesEpisodeHolder holder = controller.currentHolder();
        assertTrue(holder.isLockShown());
        assertFalse(controller.isVideoPlaying());

        // no fill: the unlock fails, the page reloads and the lock is back for the next try
        holder.lockView.inspireAdButton.performClick();
        // String.valueOf stops the check from failing on a null toast text before any toast
        // exists.
        waitFor("failure toast", () -> "Unlock failed, try again".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        waitFor("lock shown again", () -> controller.getCurrentPosition() == 3 && controller.currentHolder() != null
                && controller.currentHolder().isLockShown());
        // A failed unlock leaves the episode marked as locked in the controller's data.
        assertTrue(controller.currentEpisode().needUnlock);

        // the test grants the ad and its reward: two episodes open and the fourth plays
        AdStandIn.fill = true;
        AdStandIn.reward = true;
        controller.currentHolder().lockView.inspireAdButton.performClick();
        waitFor("fourth episode plays", controller::isVideoPlaying);
        assertFalse(controller.currentEpisode().needUnlock);
        // videoList index 4, the fifth episode, opens together with the fourth, while index 5
        // stays locked, so one ad opens exactly two episodes.
        assertFalse(((SaasVideoData) controller.getDetailModel().videoList.get(4)).needUnlock);
        assertTrue(((SaasVideoData) controller.getDetailModel().videoList.get(5)).needUnlock);
        assertEquals("Unlocked 2 episodes", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // the unlock is kept on the server: opened again, the two episodes stay open
        waitFor("unlock saved", () -> backend.store().list("unlocked_videos").size() == 2);
        // The first activity is destroyed before reopening, and openSeries then stores the new
        // controller for tearDown.
        activityController.pause().stop().destroy();
        SeriesPlayerController reopened = openSeries("7001").getController();
        // Page data fetched fresh from the server must show indexes 3 and 4 open and 5 still
        // locked.
        assertFalse(((SaasVideoData) reopened.getDetailModel().videoList.get(3)).needUnlock);
        assertFalse(((SaasVideoData) reopened.getDetailModel().videoList.get(4)).needUnlock);
        assertTrue(((SaasVideoData) reopened.getDetailModel().videoList.get(5)).needUnlock);
    }

    @Test
    public void subtitlesShowAndTheToggleTurnsThemOff() {
        ShortSeriesActivity activity = openSeries("7001");
        SeriesPlayerController controller = activity.getController();
        SeriesEpisodeHolder holder = controller.currentHolder();
        // After one second of playback the subtitle view is expected to show.
        advance(1_000);
        waitFor("subtitle line", () -> holder.subtitleView.getVisibility() == View.VISIBLE);
        // texts gathers every TextView under the subtitle view, so the line matches wherever it
        // sits inside.
        assertTrue(texts(holder.subtitleView).contains("Storm warning. Pull in the lines!"));

        // The toggle belongs to the activity, not to the episode holder.
        activity.findViewById(R.id.series_subtitle_toggle).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(controller.isSubtitleOn());
        assertEquals("CC off", ((android.widget.TextView) activity.findViewById(R.id.series_subtitle_toggle)).getText().toString());
        assertEquals(View.GONE, holder.subtitleView.getVisibility());
        // the next line (at 6 s) is not shown while off
        advance(6_000);
        // By now about 7 s have played, which is past that line, and the view stays gone.
        assertEquals(View.GONE, holder.subtitleView.getVisibility());
    }

    @Test
    public void ratingStarsRateTheSeries() {
        ShortSeriesActivity activity = openSeries("7001");
        SeriesPlayerController controller = activity.getController();
        SeriesEpisodeHolder holder = controller.currentHolder();
        // The sample series starts with a rating of 4.5.
        assertEquals(4.5f, holder.infoPanel.ratingView.getScore(), 0.01f);

        View stars = holder.infoPanel.ratingView;
        // The touch lands at 59% of the stars' width, near the top edge at y = 5.
        float x = stars.getWidth() * 0.59f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make one tap, and both events share the
        // same down time.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5f, 0));
        assertEquals(3.0f, holder.infoPanel.ratingView.getScore(), 0.01f);
        assertEquals("3.0", holder.infoPanel.ratingText.getText().toString());
        // The controller holds the new score for series 7001, not the 4.5 passed in with it.
        assertEquals(3.0f, controller.ratingOf("7001", "4.5"), 0.01f);
    }

    @Test
    public void nextEpisodeIsPreboundWhileScrolling() {
        ShortSeriesActivity activity = openSeries("7001");
        SeriesPlayerController controller = activity.getController();
        // Prebinding fills page 1's episode view before any scroll reaches it, and the test waits
        // until the prebind extension reports it.
        waitFor("next page prebound", () -> controller.adapter.getPreBindExtension().isPrebound(1, SeriesEpisodeAdapter.TYPE_EPISODE));
        RecyclerView list = activity.findViewById(R.id.series_recycler_view);
        // the prebound page is the one the list shows when it scrolls there
        controller.jumpTo(1);
        waitFor("second episode selected", () -> controller.getCurrentPosition() == 1 && controller.currentHolder() != null);
        // Once the list shows page 1 the prebound entry is taken, so the extension no longer lists
        // it.
        assertFalse(controller.adapter.getPreBindExtension().isPrebound(1, SeriesEpisodeAdapter.TYPE_EPISODE));
        assertEquals("7001002", controller.currentHolder().getVideoData().vid);
        // The page is now a real holder of the list at position 1.
        assertNotNull(list.findViewHolderForAdapterPosition(1));
    }

    @Test
    public void seasonLabelsListTheSeasonsFollowOneAndOpenIt() {
        ShortSeriesActivity activity = openSeries("7001");
        SeriesPlayerController controller = activity.getController();
        // The season entry belongs to the activity, and its dialog comes from the controller,
        // which may return null until the tap is handled.
        activity.findViewById(R.id.series_season_entry).performClick();
        waitFor("season dialog", () -> controller.getSeasonDialog() != null && controller.getSeasonDialog().isShowing());
        android.app.Dialog dialog = controller.getSeasonDialog();
        RecyclerView list = dialog.findViewById(e.books.reading.apps.R.id.bt3);
        // The rows can arrive after the dialog shows, so the test waits for the count.
        waitFor("season rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Harbor Lights: Second Tide", ((android.widget.TextView) second.findViewById(e.books.reading.apps.R.id.name_tv)).getText().toString());
        assertEquals("Season 2", ((android.widget.TextView) second.findViewById(e.books.reading.apps.R.id.title_tv)).getText().toString());

        // follow the second season: it goes on the bookshelf
        android.widget.TextView follow = second.findViewById(e.books.reading.apps.R.id.follow_rctv);
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        // The row is fetched again through row, which lays the list out anew so the rebound text
        // is read.
        waitFor("followed", () -> "Following".equals(((android.widget.TextView) row(list, 1)
                .findViewById(e.books.reading.apps.R.id.follow_rctv)).getText().toString()));
        // The followed season, book id 7002, must appear in the bookshelf's local data;
        // blockingGet waits for the Rx result.
        assertTrue(com.fenrivel.novel.pages.library.bookshelf.IBookShelfRepository.Companion.getInstance()
                .getBookshelfLocalData(null).blockingGet().stream().anyMatch(book -> "7002".equals(book.getBookId())));

        // a tap on the row opens that season (taps closer than 300 ms to the last one are dropped)
        try {
            // A real 350 ms sleep clears the 300 ms window that started with the follow tap.
            Thread.sleep(350);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        row(list, 1).findViewById(e.books.reading.apps.R.id.item_container).performClick();
        // The season opens as a new ShortSeriesActivity started from this one, carrying 7002 in
        // EXTRA_SERIES_ID.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("7002", next.getStringExtra(ShortSeriesActivity.EXTRA_SERIES_ID));
    }

    /** The row of the list at the position, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        // The list is measured at 1080 wide and up to 1920 tall, then laid out, so the holder at
        // the position exists and shows current data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects the text of every TextView in the tree, depth first, each followed by a newline;
     * views of other kinds add nothing.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        // A TextView is not a ViewGroup, so no view is counted twice.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
