/*
 * Robolectric tests for the rank page. Each test starts a local BackendServer with sample data,
 * opens the page through ReportHelper's link handling, and uses waitFor to poll the main looper
 * until the views match. The first test opens a link with selected_tag_id and checks the chosen
 * tab, the series row that opens the short series player, and the actor row that opens the actor
 * page. The second test first loads with no server to show retry, then starts one and retries.
 */
package com.fenrivel.novel.feature.bookmall.ranksubpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.BackendServer;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import e.books.reading.apps.R;
import lib.novel.feature.navigation.ReportHelper;

/** The rank page: opened by its link, its tabs and ranked series and actors from the API server stand-in, opening them, retry. */
@RunWith(RobolectricTestRunner.class)
public class RankSubPageTest {
    /**
     * Only the server a test keeps stays here for tearDown; the second test's first server is
     * stopped at once and never stored.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Gives up after 200 rounds of 25 ms, so roughly five seconds of sleep plus idle time.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // Idling the main looper each round runs posted UI work, such as adapter updates from
            // network results, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** Opens the link the way the app opens links, and starts the page it started. */
    private static RankSubPageActivity openLink(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // open must report true, and the started intent must name RankSubPageActivity before the
        // activity is built from that same intent.
        assertTrue(ReportHelper.instance.open(app, url, null, null, false));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RankSubPageActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(RankSubPageActivity.class, started).setup().get();
    }

    /** The list of the tab at index, once its page holder is laid out. */
    private static RecyclerView listOf(RankSubPageActivity activity, int index) throws InterruptedException {
        ViewPager2 pager = activity.findViewById(R.id.bmm);
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child; the tab's list
        // is the R.id.pn view inside that page.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Pages are bound only after layout, so the holder at index may not exist yet.
        waitFor(() -> pages.findViewHolderForAdapterPosition(index) != null);
        return pages.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.pn);
    }

    @Test
    public void theLinkOpensTheChosenRankListAndTappingASeriesOpensItsPlayer() throws Exception {
        server = BackendServer.startWithSampleData();
        // The assertions expect tag 3 to select the "New" tab, whose page sits at position 1.
        RankSubPageActivity activity = openLink("sslocal://rankSubPage?selected_tag_id=3");
        TabLayout tabs = activity.findViewById(R.id.bmp);
        // The sample data has three tabs.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("New", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals("New releases", ((TextView) activity.findViewById(R.id.bmh)).getText().toString());
        RecyclerView list = listOf(activity, 1);
        // the three series, newest first, and the footer
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Night Shift", ((TextView) row.findViewById(R.id.cfs)).getText().toString());
        row.findViewById(R.id.zv).performClick();
        // The click starts the player at once, so the shadow's next started intent is the one this
        // row produced.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belnevio.read.component.shortvideo.impl.ShortSeriesActivity", player.getComponent().getClassName());
        assertEquals("7003", player.getStringExtra("series_id"));

        // the actors list: tapping an actor opens their page through its route
        tabs.getTabAt(2).select();
        // Selecting tab 2 lets its page be created, and listOf then waits for that page's holder.
        RecyclerView actors = listOf(activity, 2);
        waitFor(() -> actors.getAdapter() != null && actors.getAdapter().getItemCount() == 3);
        waitFor(() -> actors.findViewHolderForAdapterPosition(0) != null);
        View actor = actors.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Omar Vale", ((TextView) actor.findViewById(R.id.rank_actor_name)).getText().toString());
        assertTrue(actor.findViewById(R.id.rank_actor_cover).isShown());
        assertEquals("Drama", ((TextView) actor.findViewById(R.id.rank_actor_tags)).getText().toString());
        // the row's 8dp top and 8dp bottom padding become 16dp at the end
        assertEquals(0, actor.findViewById(R.id.zv).getPaddingBottom());
        // Expects 16dp converted to pixels with the test display's density.
        assertEquals(Math.round(16 * activity.getResources().getDisplayMetrics().density), actor.findViewById(R.id.zv).getPaddingEnd());
        actor.findViewById(R.id.zv).performClick();
        Intent actorPage = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.feature.bookmall.actorpage.ActorPageActivity", actorPage.getComponent().getClassName());
        assertEquals("enc-omar", actorPage.getStringExtra("encrypted_actor_id"));
    }

    @Test
    public void aFailedLoadShowsRetryAndRetryLoadsTheFirstList() throws Exception {
        // Starting and stopping a server at once leaves nothing answering, so the page's first
        // load fails and shows retry.
        BackendServer.startWithSampleData().stop();
        RankSubPageActivity activity = openLink("sslocal://rankSubPage");
        View retry = activity.findViewById(R.id.bmf);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // The pager stays hidden while retry is visible.
        assertEquals(View.GONE, activity.findViewById(R.id.bmm).getVisibility());
        // The field holds this server so tearDown stops it.
        server = BackendServer.startWithSampleData();
        retry.performClick();
        TabLayout tabs = activity.findViewById(R.id.bmp);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals(View.GONE, retry.getVisibility());
        // With no selected_tag_id in the link, the first tab is selected.
        assertEquals("Trending", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        RecyclerView list = listOf(activity, 0);
        // the subtitle row, the three series by plays, and the footer
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // Position 1 is the first series, because position 0 is the subtitle row.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Harbor Lights",
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cfs)).getText().toString());
    }
}
