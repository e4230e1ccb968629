/*
 * Exercises `ActorPageActivity` against `BackendServer`. The page is started with an
 * `encrypted_actor_id` extra, and the test reads its title, its series list and the intent a
 * series tap starts. A further test rewrites two book-mall cells in a copy of the sample data and
 * serves that copy, so the home page's "more" buttons open the actor page and a book detail page.
 * Other tests check the retry view when no server answers, the error view for an unknown actor,
 * and that an empty id closes the page. Each test assigns `server` itself so tear-down stops
 * whichever one it started.
 */
package com.fenrivel.novel.feature.bookmall.actorpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import e.books.reading.apps.R;

/** The actor page: an actor's name and series from the API server stand-in, opening a series, the error view; mall links. */
@RunWith(RobolectricTestRunner.class)
public class ActorPageTest {
    /**
     * Left null when a test has stopped its only server, so tear-down checks for null.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Tries up to 200 times, running due main-looper tasks and sleeping 25 ms between tries, about
     * 5 seconds of real time. Unlike `AudioPageTest.waitFor`, the looper's clock is never
     * advanced.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    private static ActorPageActivity open(String actorId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActorPageActivity.class)
                .putExtra("encrypted_actor_id", actorId);
        // `setup()` runs the page through create, start and resume, which starts its load.
        return Robolectric.buildActivity(ActorPageActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheActorAndTheirSeriesAndTappingOneOpensItsPlayer() throws Exception {
        server = BackendServer.startWithSampleData();
        ActorPageActivity activity = open("enc-lena");
        TextView title = activity.findViewById(R.id.dk);
        // `contentEquals` compares with the `CharSequence` that `getText` returns, which may not
        // be a `String`.
        waitFor(() -> "Lena Hart".contentEquals(title.getText()));
        RecyclerView list = activity.findViewById(R.id.a81);
        // The sample actor has two series.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cz).getVisibility());
        // The adapter can report items before a holder is bound, so the test waits for position 0
        // before clicking it.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Harbor Lights", ((TextView) item.findViewById(R.id.title)).getText().toString());
        item.performClick();
        // Reads the intent the click started, with `series_id` carrying the tapped series.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belnevio.read.component.shortvideo.impl.ShortSeriesActivity", started.getComponent().getClassName());
        assertEquals("7001", started.getStringExtra("series_id"));
    }

    @Test
    public void mallLinksOpenTheActorPageAndABooksDetail() throws Exception {
        // Reads the same sample file the server normally serves, so the ids used below match the
        // served data.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(BackendServer.SAMPLE_DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject actor = data.getAsJsonArray("actors").get(0).getAsJsonObject();
        String bookId = data.getAsJsonArray("books").get(0).getAsJsonObject().get("book_id").getAsString();
        JsonArray cells = data.getAsJsonObject("mall").getAsJsonArray("tabs").get(0).getAsJsonObject().getAsJsonArray("cells");
        // The first cell of the first mall tab gets an actor-page link for the first sample actor,
        // the second a book-detail link for the first book.
        link(cells.get(0), "sslocal://actorPage?encrypted_actor_id=" + actor.get("encrypted_actor_id").getAsString());
        link(cells.get(1), "novel://book_detail?bookId=" + bookId);
        File file = File.createTempFile("mall-links", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The server serves the edited copy instead of the sample file.
        server = BackendServer.start(file);

        MainFragmentActivity home = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // Waiting for cell 1's button also means the mall tab has loaded and laid out cell 0.
        waitFor(() -> more(home, 1) != null);
        more(home, 0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ActorPageActivity.class.getName(), opened.getComponent().getClassName());
        // Building the page from the started intent shows that the link's extras are enough to
        // load the actor.
        ActorPageActivity actorPage = Robolectric.buildActivity(ActorPageActivity.class, opened).setup().get();
        waitFor(() -> actor.get("name").getAsString().contentEquals(((TextView) actorPage.findViewById(R.id.dk)).getText()));

        // The home activity's started intents are read in order, so this one is the detail page
        // opened by this click.
        more(home, 1).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.detail.BookDetailActivity", detail.getComponent().getClassName());
        assertEquals(bookId, detail.getStringExtra("bookId"));
    }

    private static void link(JsonElement cell, String url) {
        cell.getAsJsonObject().addProperty("url", url);
        cell.getAsJsonObject().addProperty("operation_type", "1");
    }

    /** The shown "more" button of the cell at the position of the book mall's tab, scrolled to. */
    private static View more(MainFragmentActivity home, int position) {
        // Returns null while the tab, its list or its data are not ready, when the holder is not a
        // `BookMallHolder`, or when the button is not shown; callers retry through `waitFor`.
        AbsBookMallTabFragment tab = home.getBookMallFragment().getCurrentTabFragment();
        if (tab == null || tab.recyclerView == null || tab.getRecyclerClient().dataList.size() <= position) {
            return null;
        }
        // Scrolling first, then idling, makes sure a holder is laid out at the position before it
        // is looked up.
        tab.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = tab.recyclerView.findViewHolderForAdapterPosition(position);
        View more = holder instanceof BookMallHolder ? ((BookMallHolder<?>) holder).getMoreButton() : null;
        return more != null && more.isShown() ? more : null;
    }

    @Test
    public void aFailedLoadShowsRetryAndRetryLoads() throws Exception {
        // The server is started and stopped at once, so the page's first request finds nothing
        // answering.
        BackendServer.startWithSampleData().stop();
        ActorPageActivity activity = open("enc-omar");
        View retry = activity.findViewById(R.id.a_e);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.a81).getVisibility());
        // A server is back before the retry click, so the second load succeeds.
        server = BackendServer.startWithSampleData();
        retry.performClick();
        TextView title = activity.findViewById(R.id.dk);
        waitFor(() -> "Omar Vale".contentEquals(title.getText()));
        // Once the actor has loaded, the retry view is hidden again.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cz).getVisibility());
    }

    @Test
    public void anUnknownActorShowsTheErrorViewAndNoActorIdClosesThePage() throws Exception {
        server = BackendServer.startWithSampleData();
        // An id absent from the data gets the error view rather than an empty page.
        ActorPageActivity unknown = open("enc-nobody");
        waitFor(() -> unknown.findViewById(R.id.a_e).getVisibility() == View.VISIBLE);
        // An empty id makes the page finish during setup.
        assertTrue(open("").isFinishing());
    }
}
