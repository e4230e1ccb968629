/*
 * Stand-in for the text-to-speech SDK's entry point. The speech engine and the audio device are
 * not rebuilt: the player (AudioPlayManager) "speaks" the text that the app hands it as timed
 * progress, so that play, pause, progress and chapter end reach the app's own listeners.
 */
package shared.speech.sdk.core;

import shared.speech.sdk.core.player.AudioPlayManager;

public final class SpeechSdk {
    /** Where the player keeps and finds each item's progress; the app sets its own. */
    public static ProgressSaver progressSaver;
    /** Where the player gets an item's text; the app sets its own. */
    public static TextProvider textProvider;
    /** Offline audio files of the items; this stand-in downloads none, so it knows no path. */
    public static DownloadProvider downloadProvider = (bookId, itemId) -> null;

    private SpeechSdk() {
    }

    public static AudioPlayManager getAudioPlayManager() {
        return AudioPlayManager.getInstance();
    }
}
