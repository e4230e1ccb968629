/*
 * Drives the audio page against a sample backend until the shared speech player is playing, then
 * leaves that page and checks that the global bar shown on a plain activity follows the same
 * player. The bar is checked five ways: it is attached to the new page's content view, its
 * progress equals position over duration, its toggle pauses and resumes, a noisy-audio broadcast
 * pauses, and dismissing hides it. The player is process-wide and reached through SpeechSdk, so
 * the finally block exits it and stops the server even when an assertion fails.
 */
package com.fenrivel.novel.speech.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.fenrivel.baselib.widget.CircleProgressView;
import com.fenrivel.novel.feature.audio.AudioPageTest;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.speech.page.AudioPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.BackendServer;
import e.books.reading.apps.R;
import services.ServiceLocator;
import shared.speech.sdk.core.SpeechSdk;

/**
 * The global play manager is made once per process, when the first page asks for it, and keeps
 * its receivers on the application of that moment: this class runs in a sandbox of its own
 * (its own Config) so that the manager is made here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fenrivel.novel.speech.global")
public class GlobalPlayManagerTest {

    @Test
    public void playingGoesOnAcrossPagesAndUnpluggingTheHeadsetPauses() throws Exception {
        // The backend must be running before the audio page is built, because the page starts
        // loading the book as soon as setup runs.
        BackendServer server = BackendServer.startWithSampleData();
        try {
            Intent intent = AudioPageTest.listen("1002", "Second Book");
            ActivityController<AudioPlayActivity> page = Robolectric.buildActivity(AudioPlayActivity.class, intent).setup();
            // The null check comes first because play info can be absent until playback has
            // started, and the second read would then dereference null.
            AudioPageTest.waitFor(() -> SpeechSdk.getAudioPlayManager().getPlayInfo() != null
                    && SpeechSdk.getAudioPlayManager().getPlayInfo().isPlaying());
            // Leaving the audio page does not stop the player.
            page.get().findViewById(R.id.back_button).performClick();
            // The page goes through its whole teardown, so anything still playing afterwards is
            // held outside the activity.
            page.pause().stop().destroy();

            // Another page shows the global bar (the book mall's play helper), which follows the player.
            Activity other = Robolectric.buildActivity(Activity.class).setup().get();
            IAudio audio = ServiceLocator.getService(IAudio.class);
            audio.getPlayHelper().show(other);
            // The layout is read as a field directly, which works only because this test shares
            // the manager's package.
            GlobalPlayerControlLayout bar = GlobalPlayManager.getInstance().controlLayout;
            assertSame(other.findViewById(android.R.id.content), bar.getParent());
            assertTrue(audio.getFloatState().isShowing());
            // Two seconds of main-looper time let playback move forward and the bar refresh, so
            // the progress compared below is past zero.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            CircleProgressView progress = bar.findViewById(R.id.progress_view);
            // Casting the duration makes the quotient a fraction even when both values are whole
            // numbers; for example, a position of 2000 over a duration of 60000 gives about 0.033
            // rather than 0.
            float expected = SpeechSdk.getAudioPlayManager().getPosition() / (float) SpeechSdk.getAudioPlayManager().getDuration();
            assertEquals(expected, progress.getProgress(), 0.001f);
            // Without this check, a bar and a player both still at zero would pass the comparison
            // above without showing that the bar tracks anything.
            assertTrue(expected > 0f);

            // The bar's toggle pauses the same player, and plays it again.
            bar.findViewById(R.id.toggle_btn).performClick();
            assertTrue(SpeechSdk.getAudioPlayManager().getPlayInfo().isPaused());
            bar.findViewById(R.id.toggle_btn).performClick();
            assertTrue(SpeechSdk.getAudioPlayManager().getPlayInfo().isPlaying());

            // Unplugging the headset pauses.
            Application app = RuntimeEnvironment.getApplication();
            app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            // The broadcast is delivered to receivers on the main looper, so it has to be idled
            // before the player's state is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(SpeechSdk.getAudioPlayManager().getPlayInfo().isPaused());

            audio.getPlayHelper().dismiss();
            assertEquals(View.GONE, bar.getVisibility());
        } finally {
            // The player outlives every page, so it is stopped here; otherwise it would keep
            // playing into later tests in the same process.
            SpeechSdk.getAudioPlayManager().exit();
            server.stop();
        }
    }
}
