/*
 * Tests the floating reward entry against a sample-data backend, on a plain activity whose content
 * is an empty FrameLayout that the entry is added to. Touches are built with screen coordinates
 * and passed straight to the container's onTouchEvent. The main looper is drained or advanced so
 * posted and delayed work finishes before each check. The entry's text depends on the read tasks
 * loaded by PolarisTaskMgr and on the reading time kept by TimingCacheMgr, so tests wait for the
 * tasks before changing the time. Position checks compare against FloatingViewHelper's minX and
 * maxX and against the x saved in the feed_floating_view preferences.
 */
package com.fenrivel.novel.feature.ug.floatingview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import backend.BackendServer;

import com.fenrivel.novel.feature.ug.PolarisTaskMgr;
import com.fenrivel.novel.feature.ug.timing.TimingCacheMgr;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.novel.main.feature.ug.floating.FloatingViewHelper;
import e.books.reading.apps.ug.R;
import polaris.TaskType;
import timinglistener.ReadCoinListener;

/** The floating reward entry: its face follows the read tasks, it drags, snaps to a side and closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedFloatingViewTest {
    private BackendServer server;
    private Activity activity;
    private FrameLayout page;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new FrameLayout(activity);
        activity.setContentView(page);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Up to 200 rounds, each draining the main looper, checking the condition and sleeping 25 ms,
     * so it waits at least 5 seconds before failing.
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

    private FeedFloatingView show() {
        // The entry is attached to the test page, and the idle lets its posted setup, such as
        // placement and the first refresh, run.
        FeedFloatingView view = new FeedFloatingView(activity, false, null, 0, 8);
        page.addView(view.getView());
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * The same point serves as both position and raw position, since onTouchEvent is called
     * directly and no dispatch offsets it; meta state is 0.
     */
    private static void touch(View view, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    private static float[] centerOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The centre in screen coordinates is left plus half the width and top plus half the
        // height, matching the raw positions that touch uses.
        return new float[]{location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f};
    }

    @Test
    public void entryShowsTheRewardFaceOnceAReadTaskIsReached() throws Exception {
        FeedFloatingView view = show();
        String normal = activity.getString(R.string.feed_floating_view_07f5);
        String reward = activity.getString(R.string.feed_floating_view_07f4);
        // the first read task asks for 600 seconds; nothing is read yet
        waitFor(() -> PolarisTaskMgr.INSTANCE.getTasks(TaskType.TYPE_READ) != null);
        // An extra drain after the tasks arrive lets the entry's posted refresh apply.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(normal, view.textView.getText().toString());

        // 600_000 ms is 600 seconds, the first read task's target, so after refreshEntry the text
        // becomes the reward string.
        TimingCacheMgr.addReadingTime(600_000L);
        view.refreshEntry();
        waitFor(() -> reward.equals(view.textView.getText().toString()));
    }

    @Test
    public void theBookMallShowsTheEntryAndAMinuteOfReadingTurnsItToTheReward() throws Exception {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // Both the entry view and the read tasks must exist before the first text check means
        // anything.
        waitFor(() -> main.findViewById(R.id.main_entry) != null && PolarisTaskMgr.INSTANCE.getTasks(TaskType.TYPE_READ) != null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = ((View) main.findViewById(R.id.main_entry).getParent()).findViewById(R.id.tv_text);
        assertEquals(main.getString(R.string.feed_floating_view_07f5), text.getText().toString());

        // the reader's timing adds the read time and, each new minute, tells the entries to look again
        TimingCacheMgr.addReadingTime(600_000L);
        // The listener is called as the reader's timing would call it, after the time has been
        // added, so the entries look again.
        new ReadCoinListener().onReadTime("b1", 600_000L, 600L);
        waitFor(() -> main.getString(R.string.feed_floating_view_07f4).equals(text.getText().toString()));
    }

    @Test
    public void dragMovesTheEntrySnapsItToTheNearerSideAndCloseRemovesIt() throws Exception {
        FeedFloatingView view = show();
        DraggableAdsorbableView container = view.getDraggableAdsorbableView();
        // placed at the bottom right of its box when no position is saved
        assertEquals(FloatingViewHelper.maxX, container.getX(), 0.5f);

        // Every move below is an offset from this starting centre.
        float[] start = centerOnScreen(container);
        touch(container, MotionEvent.ACTION_DOWN, start[0], start[1]);
        // a move far past the left edge is held at minX
        touch(container, MotionEvent.ACTION_MOVE, start[0] - 1000, start[1] - 40);
        assertTrue(container.getDragging());
        assertEquals(FloatingViewHelper.minX, container.getX(), 0.5f);
        // After the clamp, a 30-pixel move right puts the entry at minX + 30. It follows the
        // finger's change since the last move, not its distance from the start, which at -970
        // would still clamp.
        touch(container, MotionEvent.ACTION_MOVE, start[0] - 1000 + 30, start[1] - 40);
        assertEquals(FloatingViewHelper.minX + 30, container.getX(), 0.5f);

        touch(container, MotionEvent.ACTION_UP, start[0] - 970, start[1] - 40);
        // 500 ms of looper time lets the snap finish before the side, the position and the saved x
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(container.getInLeftSide());
        assertEquals(FloatingViewHelper.minX, container.getX(), 0.5f);
        // The snapped x is saved under the key x, and the -1 default tells a missing value apart
        // from a saved one.
        assertEquals(FloatingViewHelper.minX, activity.getSharedPreferences("feed_floating_view", Context.MODE_PRIVATE).getInt("x", -1));

        // a tap without a move on the close button takes the entry off the page
        float[] close = centerOnScreen(view.closeView);
        // Down and up at the same point make a tap, which the container passes on to the close
        // button under it.
        touch(container, MotionEvent.ACTION_DOWN, close[0], close[1]);
        touch(container, MotionEvent.ACTION_UP, close[0], close[1]);
        assertNull(container.getParent());
    }

    @Test
    public void aShrunkEntryCannotBeDraggedAndATapBringsItBack() throws Exception {
        FeedFloatingView view = show();
        DraggableAdsorbableView container = view.getDraggableAdsorbableView();
        view.hideRunnable.run();
        // 500 ms of looper time lets the delayed part of the shrink finish before visibility and
        // position are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.INVISIBLE, view.mainEntryView.getVisibility());
        assertEquals(View.VISIBLE, view.lottieView.getVisibility());
        float shrunkX = container.getX();

        float[] start = centerOnScreen(container);
        touch(container, MotionEvent.ACTION_DOWN, start[0], start[1]);
        // A 100-pixel move while shrunk leaves x where the shrink put it.
        touch(container, MotionEvent.ACTION_MOVE, start[0] - 100, start[1]);
        assertEquals(shrunkX, container.getX(), 0.5f);
        // Releasing at the starting point makes the gesture a tap, which restores the entry to
        // full size at maxX.
        touch(container, MotionEvent.ACTION_UP, start[0], start[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertFalse(container.getShrinked());
        assertEquals(View.VISIBLE, view.mainEntryView.getVisibility());
        assertEquals(FloatingViewHelper.maxX, container.getX(), 0.5f);
    }
}
