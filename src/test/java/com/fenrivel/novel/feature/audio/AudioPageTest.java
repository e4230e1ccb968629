/*
 * Drives the audio page the way the book page opens it: `listen` goes through the `IAudio`
 * service, catches the intent it starts, and waits for the player to get a chapter duration.
 * `open` then builds `AudioPlayActivity` from that intent and keeps its controller for tear-down.
 * Playback state is read from the shared `AudioPlayManager` of `SpeechSdk`, which outlives each
 * activity, so every test exits it and stops its `BackendServer`. Chapters come from that server's
 * sample data, and tests edit its store before opening to make chapters locked or missing.
 * `waitFor` and `listen` are public so `HeadsetReceiverTest` reuses them.
 */
package com.fenrivel.novel.feature.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.fenrivel.baselib.report.PageRecorder;
import com.fenrivel.novel.speech.page.AudioPlayActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.novel.feature.audio.manager.AudioBookRepository;
import app.novel.feature.audio.manager.AudioDataManager;
import backend.BackendServer;
import e.books.reading.apps.R;
import services.ServiceLocator;
import shared.speech.sdk.core.SpeechSdk;
import shared.speech.sdk.core.player.AudioPlayManager;
import shared.speech.sdk.core.player.model.AudioPlayInfo;

/** The audio page as the book page opens it (IAudio), on the chapters of the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AudioPageTest {
    private BackendServer server;
    /**
     * Stays null until `open` runs, which is why tear-down checks it.
     */
    private ActivityController<AudioPlayActivity> controller;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test means edits to its store in one test never reach another.
        server = BackendServer.startWithSampleData();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the lifecycle down in order before the player exits, so the page does not act
            // on a player that has already shut down.
            controller.pause().stop().destroy();
        }
        // The play manager is shared through `SpeechSdk`, so leaving it playing would carry the
        // last chapter into the next test.
        SpeechSdk.getAudioPlayManager().exit();
        server.stop();
    }

    /**
     * Polls for up to 20 seconds of real time. Each round advances the main looper's clock by 50
     * ms, runs what became due, then sleeps 20 ms so network and player threads can progress.
     * Throws `AssertionError` rather than calling `fail`, so it also works when called from other
     * test classes' set-up.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** What the book page's listen button does. */
    public static Intent listen(String bookId, String name) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        IAudio audio = ServiceLocator.getService(IAudio.class);
        // The current book is set before the page opens, because the page is opened for this id.
        audio.getAudioController().setCurrentBook(bookId, name, "", "en");
        // Stops anything still playing, so the page starts its own chapter instead of resuming
        // another.
        audio.getAudioPlayer().stop();
        audio.getAudioReporter().setEnterFrom("book_page");
        audio.openAudioPage(app, bookId, null, new PageRecorder(), "book_page", true, true);
        // A one-element array lets the lambda hand the intent back, since lambdas can capture only
        // effectively final locals; `getNextStartedActivity` removes what it returns, so this is
        // the only copy.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The chapter's text comes from the server before the page is laid out here, as a first
        // frame comes before a network answer on a device (a book without chapters never gets one).
        for (int i = 0; i < 60 && SpeechSdk.getAudioPlayManager().getDuration() == 0; i++) {
            // Up to 60 rounds of 50 ms looper time and 20 ms sleep, stopping once the player
            // reports a nonzero duration; reaching the limit is not an error, so the intent is
            // still returned.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return started[0];
    }

    private AudioPlayActivity open(String bookId, String name) throws InterruptedException {
        Intent intent = listen(bookId, name);
        assertEquals(AudioPlayActivity.class.getName(), intent.getComponent().getClassName());
        // `setup()` runs create, start and resume; the controller is stored for tear-down.
        controller = Robolectric.buildActivity(AudioPlayActivity.class, intent).setup();
        AudioPlayActivity activity = controller.get();
        // Waits until the chapter title view is in the layout before a test reads it.
        waitFor(() -> activity.findViewById(R.id.txt_chapter_title) != null);
        return activity;
    }

    private static String text(AudioPlayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null until the player has something loaded, which is why waits check for null first.
     */
    private static AudioPlayInfo playing() {
        return SpeechSdk.getAudioPlayManager().getPlayInfo();
    }

    @Test
    public void listeningOpensThePageAndPlaysTheFirstChapter() throws Exception {
        AudioPlayActivity activity = open("1001", "The Lantern Keeper");
        waitFor(() -> playing() != null && playing().isPlaying());

        assertEquals("1001", activity.getIntent().getStringExtra("bookId"));
        // "100101" is the book's first chapter in the sample data.
        assertEquals("100101", playing().getChapterId());
        assertEquals("The Lantern Keeper", text(activity, R.id.txt_book_name));
        assertEquals("Chapter 1", text(activity, R.id.txt_chapter_title));
        assertEquals(View.GONE, activity.findViewById(R.id.tts_unavailable_area).getVisibility());
    }

    @Test
    public void thePlayButtonPausesAndResumes() throws Exception {
        AudioPlayActivity activity = open("1001", "The Lantern Keeper");
        waitFor(() -> playing() != null && playing().isPlaying());
        ImageView play = activity.findViewById(R.id.btn_play);
        // `getCreatedFromResId` identifies which drawable resource the play button shows while
        // playing.
        assertEquals(R.drawable.ic_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        assertTrue(playing().isPaused());
        assertEquals(R.drawable.ic_play_arrow, shadowOf(play.getDrawable()).getCreatedFromResId());
        int position = SpeechSdk.getAudioPlayManager().getPosition();
        // Two seconds of looper time pass while paused, and the position must not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(position, SpeechSdk.getAudioPlayManager().getPosition());

        play.performClick();
        assertTrue(playing().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After resuming, the same two seconds must move the position past where it paused.
        assertTrue(SpeechSdk.getAudioPlayManager().getPosition() > position);
    }

    @Test
    public void progressAdvancesAndTheNextChapterFollows() throws Exception {
        AudioPlayActivity activity = open("1001", "The Lantern Keeper");
        waitFor(() -> playing() != null && playing().isPlaying());
        SeekBar seek = activity.findViewById(R.id.seek);
        int duration = SpeechSdk.getAudioPlayManager().getDuration();
        assertEquals(duration, seek.getMax());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(SpeechSdk.getAudioPlayManager().getPosition(), seek.getProgress());
        // After 2 seconds of looper time the current time reads as minutes and seconds, "0:02".
        assertEquals("0:02", text(activity, R.id.txt_current_time));

        // Advancing by a whole duration runs chapter 1 to its end, so the player moves on by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(duration));
        waitFor(() -> "100102".equals(playing().getChapterId()) && playing().isPlaying());
        assertEquals("Chapter 2", text(activity, R.id.txt_chapter_title));
    }

    @Test
    public void aBookWithNoChaptersShowsItsErrorView() throws Exception {
        // A deep copy of book 1003 under the new id "empty" adds a book while leaving 1003
        // untouched; the page finds no chapters for it.
        JsonObject book = server.store().find("books", "book_id", "1003").deepCopy();
        book.addProperty("book_id", "empty");
        server.store().add("books", book);

        AudioPlayActivity activity = open("empty", "Nothing Here");
        View notice = activity.findViewById(R.id.tts_unavailable_area);
        waitFor(() -> notice.getVisibility() == View.VISIBLE);
        // Nothing is loaded for a book with no chapters.
        assertNull(playing());
        assertEquals(R.drawable.ic_play_arrow_solid,
                shadowOf(((ImageView) activity.findViewById(R.id.btn_pause)).getDrawable()).getCreatedFromResId());

        notice.performClick();
        // Tapping the notice shows the page's own toast view, not a system toast.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.auto_play_toast).getVisibility());
        assertEquals(activity.getString(R.string.audio_player_error_toast_noNaudios_stop), text(activity, R.id.toast_text));
    }

    @Test
    public void aLockedChapterIsSkippedAndMarked() throws Exception {
        // Chapter 2 is locked in the store before opening, so the chapter list the page loads
        // already carries the flag.
        server.store().find("chapters", "item_id", "100102").addProperty("locked", true);
        AudioPlayActivity activity = open("1001", "The Lantern Keeper");
        waitFor(() -> playing() != null && playing().isPlaying());

        // Running chapter 1 to its end makes the player look for the next chapter, pass over the
        // locked one and land on "100103".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SpeechSdk.getAudioPlayManager().getDuration()));
        waitFor(() -> "100103".equals(playing().getChapterId()) && playing().isPlaying());
        AudioBookRepository book = AudioDataManager.getInstance().getRepository();
        // Only the passed-over chapter gets a state; the chapter that plays keeps none.
        assertEquals(Integer.valueOf(AudioBookRepository.STATE_ONE_NEXT), book.getChapterState("100102"));
        assertNull(book.getChapterState("100103"));
        assertEquals("Chapter 3", text(activity, R.id.txt_chapter_title));
    }

    @Test
    public void anUnavailableVoiceFallsBackAndIsToldOnce() throws Exception {
        // Saves tone 999 for the book; the player then replaces it with `VOICES[0]`, as the next
        // assertion shows.
        shared.novel.app.audio.data.AudioSpeedManager.getInstance().saveToneId("1001", 999);
        open("1001", "The Lantern Keeper");
        waitFor(() -> playing() != null && playing().isPlaying());

        assertEquals(AudioPlayManager.VOICES[0], playing().getToneId());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.audio_play_fail_tts_unavailable),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The flag is set after the toast, so the unavailable voice is announced once rather than
        // on every chapter.
        assertTrue(app.novel.feature.audio.manager.ToneHelper.instance().getHasShownToast());
        assertNotNull(AudioDataManager.getInstance().getBookAudioInfo("1001"));
    }
}
