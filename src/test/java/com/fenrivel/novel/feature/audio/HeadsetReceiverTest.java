/*
 * Checks the headset keys against playback that `AudioPageTest.listen` starts for book 1001. The
 * page's intent is never built into an activity, so only the shared play manager is involved. One
 * test sends ordered media-button broadcasts to the app's own receivers. The other feeds
 * `MediaCallback` directly, where presses are counted within a click window before they act: two
 * presses skip a chapter, and one press pauses only once the window has closed.
 */
package com.fenrivel.novel.feature.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import shared.speech.sdk.core.SpeechSdk;
import shared.speech.sdk.core.player.model.AudioPlayInfo;

/** The headset's keys, as the media button broadcast and the media session bring them. */
@RunWith(RobolectricTestRunner.class)
public class HeadsetReceiverTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
        // The returned intent is ignored; the player starts from `listen` alone.
        AudioPageTest.listen("1001", "The Lantern Keeper");
        AudioPageTest.waitFor(() -> playing() != null && playing().isPlaying());
    }

    @After
    public void tearDown() {
        SpeechSdk.getAudioPlayManager().exit();
        server.stop();
    }

    private static AudioPlayInfo playing() {
        return SpeechSdk.getAudioPlayManager().getPlayInfo();
    }

    private static Intent key(int action, int keyCode) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode));
    }

    private static void press(int keyCode) {
        Application app = RuntimeEnvironment.getApplication();
        // `setPackage` limits delivery to this app's receivers; idling the looper delivers the
        // broadcast before the state is checked.
        app.sendOrderedBroadcast(key(KeyEvent.ACTION_DOWN, keyCode).setPackage(app.getPackageName()), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHeadsetKeyPausesAndResumes() {
        // Each hook press toggles, from playing to paused and back again.
        press(KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(playing().isPaused());

        press(KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(playing().isPlaying());

        // The pause key pauses outright rather than toggling.
        press(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertTrue(playing().isPaused());
    }

    @Test
    public void pressesInTheSessionCountAsClicks() throws Exception {
        MediaCallback callback = new MediaCallback();
        // A key-up alone does nothing.
        callback.onMediaButtonEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        // A full second passes after the lone key-up and playback is unchanged, so key-ups are not
        // counted as presses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(playing().isPlaying());

        // Two presses in the click window go to the next chapter.
        callback.onMediaButtonEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        // Both presses land inside one window; 900 ms of looper time closes it, the player moves
        // to chapter 2, and the count is reset to 0.
        callback.onMediaButtonEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals("100102", playing().getChapterId());
        assertEquals(0, HeadsetReceiver.getClickCount());

        // One press pauses once the window has passed.
        AudioPageTest.waitFor(() -> playing().isPlaying());
        // Waiting for chapter 2 to play first keeps the skip from being mistaken for this press's
        // effect.
        callback.onMediaButtonEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        // Right after a single press nothing has changed yet, because the count waits for the
        // window to close.
        assertTrue(playing().isPlaying());
        // 600 ms of looper time closes the window, and the single press then pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(playing().isPaused());
    }
}
