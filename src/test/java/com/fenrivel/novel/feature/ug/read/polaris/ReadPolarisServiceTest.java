/*
 * Checks that reading time counted by the reader's polaris service moves the gold coin bar toward
 * the read-type tasks served by a backend started with sample data. Setup fetches the read tasks
 * and waits until the task manager holds them. It then has the service create the bar, registers
 * the bar as the service's listener and signals that the reader was created. Each test reads by
 * resuming on a page, advancing the main looper's clock and turning the page. tearDown destroys
 * the reader for the same book id before stopping the server.
 */
package com.fenrivel.novel.feature.ug.read.polaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.fenrivel.novel.feature.ug.PolarisTaskMgr;
import com.fenrivel.novel.feature.ug.view.GoldCoinProgressBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import polaris.TaskType;
import readerpolaris.ReaderPolarisProvider;
import services.ServiceLocator;

/** The reader's gold coin bar: reading time is counted and moves it toward the reading tasks. */
@RunWith(RobolectricTestRunner.class)
public class ReadPolarisServiceTest {
    private BackendServer server;
    private IReadPolarisService service;
    private GoldCoinProgressBarView bar;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
        // The subscription only starts the fetch. Its result is read back through the static
        // getter that waitFor polls, and errors are swallowed, so a failed fetch shows up as a
        // timeout.
        PolarisTaskMgr.INSTANCE.fetchTasks(TaskType.TYPE_READ, true).subscribe(tasks -> { }, error -> { });
        waitFor(() -> PolarisTaskMgr.getTasksByType(TaskType.TYPE_READ) != null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        service = ServiceLocator.getService(IReadPolarisService.class);
        // The book id "b1" given here must match the one passed to every later resume, page change
        // and destroy call.
        bar = (GoldCoinProgressBarView) service.createProgressBarView(0, activity, null, "b1", false);
        service.setListener((ReaderPolarisProvider.ViewApi) bar);
        service.onReaderCreate(false);
    }

    @After
    public void tearDown() {
        service.onReaderDestroy("b1");
        server.stop();
    }

    /**
     * Polls at most 200 times with 25 ms sleeps, about five seconds in all. Before each check it
     * runs the tasks queued on the main looper, so callbacks posted there can make the condition
     * true.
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

    private String barText() {
        // Relies on the bar's second child being the TextView with the progress text, such as
        // "1/10 min".
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    /** Reads a page for the given time, then turns to the next one. */
    private void read(String chapterId, int page, Duration time) {
        service.onReaderResume(page, "b1", false, chapterId);
        // idleFor moves the paused main looper's clock forward and runs the delayed tasks that
        // fall due, so the service counts this much reading time without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        service.onPageChange(page + 1, "b1", chapterId, true, false);
    }

    @Test
    public void readingTimeMovesTheBarTowardTheNextReadingTask() {
        read("ch-a", 0, Duration.ofSeconds(90));

        // the shorter 2 minute task is no longer available: the bar aims at the 10 minute one
        assertEquals("1/10 min", barText());
    }

    @Test
    public void reachingATasksTimeGivesItsCoinsAndTheBarAimsAtTheNextTask() throws Exception {
        read("ch-b", 0, Duration.ofMinutes(11));

        // Eleven minutes pass the 10 minute goal, so the bar now aims at the 30 minute task and
        // shows the time read against it.
        assertEquals("11/30 min", barText());
        // The coin balance changes only after the task's reward is credited, which happens off
        // this call, so it is polled rather than asserted at once.
        waitFor(() -> PolarisTaskMgr.INSTANCE.getCoinBalance() == 170);
    }
}
