/*
 * Opens the listen page for 1001 against a BackendServer with sample data and waits until the
 * AudioPlayManager from SpeechSdk is playing. It then starts AudioPlayService with PAUSE, RESUME
 * and PLAY intents and checks that same player after each one. tearDown closes the page, exits the
 * player and stops the server.
 */
package com.belnevio.read.speech.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.fenrivel.novel.feature.audio.AudioPageTest;
import com.fenrivel.novel.speech.page.AudioPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import backend.BackendServer;
import shared.reader.app.speech.core.model.SpeechData;
import shared.speech.sdk.core.SpeechSdk;
import shared.speech.sdk.core.player.AudioPlayManager;

/** The play service, started with a player action, drives the player the listen page plays through. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayServiceTest {
    private BackendServer server;
    private ActivityController<AudioPlayActivity> page;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
    }

    @After
    public void tearDown() {
        if (page != null) {
            // Takes the activity back through pause, stop and destroy; page is still null when a
            // test never built one.
            page.pause().stop().destroy();
        }
        // Exiting the player reached through SpeechSdk keeps playback started by one test from
        // carrying into the next.
        SpeechSdk.getAudioPlayManager().exit();
        server.stop();
    }

    private static void start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest names the service, so the system can start it with this intent.
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        // create() then startCommand(0, 1) delivers the intent once, with no flags and start id 1.
        Robolectric.buildService(AudioPlayService.class, intent).create().startCommand(0, 1);
    }

    private static Intent action(String action) {
        // action("PAUSE") gives "com.belnevio.reading.action.PAUSE"; the explicit class name is
        // what lets resolveService match the service.
        return new Intent("com.belnevio.reading.action." + action)
                .setClassName(RuntimeEnvironment.getApplication(), AudioPlayService.class.getName());
    }

    @Test
    public void itsActionsPauseResumeAndPlayAnotherChapterFromAGivenTime() throws Exception {
        page = Robolectric.buildActivity(AudioPlayActivity.class, AudioPageTest.listen("1001", "The Lantern Keeper")).setup();
        AudioPlayManager player = SpeechSdk.getAudioPlayManager();
        // Playback starts asynchronously, so the test polls until play info exists and reports
        // playing before it sends any action.
        AudioPageTest.waitFor(() -> player.getPlayInfo() != null && player.getPlayInfo().isPlaying());

        // The state is checked with no wait, so PAUSE and RESUME must take effect inside
        // startCommand.
        start(action("PAUSE"));
        assertTrue(player.getPlayInfo().isPaused());
        start(action("RESUME"));
        assertTrue(player.getPlayInfo().isPlaying());

        // The SpeechData lists three chapters with index 2, so the player is expected to move to
        // the third, 100103, and start at time 1200.
        Intent play = action("PLAY")
                .putExtra("key.speech.data", new SpeechData("1001", Arrays.asList("100101", "100102", "100103"), 2, AudioPlayManager.VOICES[0]))
                .putExtra("key.start.time", 1200);
        start(play);
        AudioPageTest.waitFor(() -> "100103".equals(player.getPlayInfo().getChapterId()) && player.getPlayInfo().isPlaying());
        // Position is read right after play starts, so it must still equal the requested start
        // time.
        assertEquals(1200, player.getPosition());
    }
}
