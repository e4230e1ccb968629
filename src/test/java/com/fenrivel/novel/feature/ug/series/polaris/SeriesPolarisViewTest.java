/*
 * Checks the rewards pendant that SeriesPolarisViewImpl puts over the short-series player: its
 * type, where it is parented, how its text and bar follow the watch time kept by WatchTimeUtil,
 * and that it goes away with the page. The first test follows the real path: it opens series
 * "7001" through the ISeries service and builds the ShortSeriesActivity from the intent that call
 * started. The second test builds the view directly on a bare activity and passes lambdas for the
 * player's hooks. WatchTimeUtil's total is shared state, so each test reads it or adds to it
 * explicitly.
 */
package com.fenrivel.novel.feature.ug.series.polaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import com.belnevio.read.component.shortvideo.impl.SeriesPlayerController;
import com.belnevio.read.component.shortvideo.impl.ShortSeriesActivity;
import com.fenrivel.novel.feature.series.ISeries;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.biz.feature.ug.series.polaris.PendantType;
import app.core.biz.feature.ug.watch.WatchTimeUtil;
import app.core.biz.feature.ug.widget.SeriesPendantView;
import backend.BackendServer;
import kotlin.Pair;
import services.ServiceLocator;
import shared.core.base.report.ReportParams;

/** The rewards pendant over the series player follows today's watch time. */
@RunWith(RobolectricTestRunner.class)
public class SeriesPolarisViewTest {
    private BackendServer backend;
    private ActivityController<ShortSeriesActivity> page;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.startWithSampleData();
        // the tool bar's like animation, which the player page loads from its assets
        String json = new String(Files.readAllBytes(new File("src/main/assets/like_video_center.json").toPath()), StandardCharsets.UTF_8);
        // Parsing the animation once, under the cache key Lottie uses for that asset name, puts it
        // in Lottie's composition cache. The player page's tool bar then finds it when the
        // activity is set up.
        com.airbnb.lottie.LottieCompositionFactory.fromJsonStringSync(json, "asset_like_video_center.json");
    }

    @After
    public void tearDown() {
        // page is null when a test never built a player page, or when the first test already
        // destroyed it and cleared the field.
        if (page != null) {
            page.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * Unlike the other helpers, this one waits against a 15 second wall-clock deadline, running
     * the main looper and sleeping 10 ms between checks. The failure message names what was
     * awaited.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void seriesPlayerShowsThePendantAndItsProgressFollowsWatchTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.get(ISeries.class).openSeries(app, "7001", new ReportParams());
        Intent started = shadowOf(app).getNextStartedActivity();
        page = Robolectric.buildActivity(ShortSeriesActivity.class, started).setup();
        SeriesPlayerController controller = page.get().getController();
        SeriesPolarisViewImpl polaris = (SeriesPolarisViewImpl) ServiceLocator.get(ISeriesPolarisView.class);
        // The pendant type is set and playback starts through posted work, so both are awaited
        // before any assertion.
        waitFor("pendant and playback", () -> polaris.getPendantType() != null && controller.isVideoPlaying());

        // the short-play task asks for 10 minutes; the pendant floats over the player
        assertEquals(PendantType.UNDERTAKE, polaris.getPendantType());
        SeriesPendantView pendant = polaris.pendantView;
        // The pendant is added two levels above the current item's view, as a sibling of the list
        // that holds the items, so it stays over the player while items change.
        assertSame(controller.currentHolder().itemView.getParent().getParent(), pendant.getParent());
        // Time already counted today when playback began. All later values are measured from it.
        long before = WatchTimeUtil.getWatchingTime(true);
        ShadowLooper.idleMainLooper(5_000, TimeUnit.MILLISECONDS);
        // Five seconds of the looper's clock while playing add exactly 5 000 ms, so watch time is
        // counted from the looper's clock, not the wall clock.
        assertEquals(before + 5_000, WatchTimeUtil.getWatchingTime(true));
        // Example: with before = 2 000, the text is "0:07 / 10:00", because (2 000 + 5 000) / 1000
        // = 7 seconds. The format only holds while the total stays under a minute.
        assertEquals(String.format("0:%02d / 10:00", (before + 5_000) / 1000), pendant.progressText.getText().toString());

        // paused playback counts no time
        controller.currentHolder().itemView.performClick();
        ShadowLooper.idleMainLooper(3_000, TimeUnit.MILLISECONDS);
        assertEquals(before + 5_000, WatchTimeUtil.getWatchingTime(true));

        // a minute more of playing fills a tenth of the bar
        controller.currentHolder().itemView.performClick();
        // Tops the total up to exactly 60 000 ms: before + 5 000 + (55 000 - before). One more
        // played second makes 61 000 ms, and 61 000 / 600 000 is 10.2 %, so the bar shows 10.
        WatchTimeUtil.addWatchingTime(55_000 - before);
        ShadowLooper.idleMainLooper(1_000, TimeUnit.MILLISECONDS);
        assertEquals(10, pendant.progressBar.getProgress());

        // page is cleared after destruction so tearDown does not destroy it a second time. The
        // destruction must also detach the pendant from its parent.
        page.pause().stop().destroy();
        page = null;
        assertNull(pendant.getParent());
    }

    @Test
    public void aReachedGoalFallsBackToTheShortPlayPendantWhichStaysClosed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(activity);
        activity.setContentView(group);
        // 600 000 ms is the 10 minute goal, so the goal is already reached when the view starts.
        WatchTimeUtil.addWatchingTime(600_000);
        SeriesPolarisViewImpl polaris = new SeriesPolarisViewImpl();
        // The container supplier returns group, so group's child count shows whether the pendant
        // is attached. The remaining suppliers give fixed answers, and the pair gives a zero
        // offset.
        polaris.initView(activity, activity::isDestroyed, () -> true, () -> false, () -> group, () -> new Pair<>(0f, 0f));
        waitFor("short-play pendant", () -> polaris.getPendantType() != null);

        assertEquals(PendantType.SHORT_PLAY, polaris.getPendantType());
        SeriesPendantView pendant = polaris.pendantView;
        // A reached goal shows a full bar of 100 and the done text instead of a time.
        assertEquals(100, pendant.progressBar.getProgress());
        assertEquals(activity.getString(e.books.reading.apps.R.string.series_pendant_done), pendant.progressText.getText().toString());

        // closed by the user, it does not come back on the next page
        pendant.closeView.performClick();
        // Closing removes the pendant from group at once.
        assertEquals(0, group.getChildCount());
        // A second instance on the same activity and group acts as the next page. It must get no
        // pendant, so the closed state outlives the first instance.
        SeriesPolarisViewImpl next = new SeriesPolarisViewImpl();
        next.initView(activity, activity::isDestroyed, () -> true, () -> false, () -> group, () -> new Pair<>(0f, 0f));
        // Advancing the clock, then sleeping for real and running the looper once more gives any
        // work done off the main thread time to post back. A late pendant would then show up in
        // the checks.
        ShadowLooper.idleMainLooper(2_000, TimeUnit.MILLISECONDS);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(next.getPendantType());
        assertEquals(0, group.getChildCount());
    }
}
