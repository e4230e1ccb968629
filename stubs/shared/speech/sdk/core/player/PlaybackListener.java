/* Stand-in for the text-to-speech SDK (see shared.speech.sdk.core.SpeechSdk): a page's listener. */
package shared.speech.sdk.core.player;

import shared.speech.sdk.core.player.model.AudioPlayInfo;

public interface PlaybackListener {
    /** 101 stopped or paused, 102 loading, 103 playing. */
    void onPlayStateChanged(int state);

    void onProgressUpdate(AudioPlayInfo playInfo, int progress, int duration);

    void onChapterChanged(String lastChapterId, String currentChapterId);

    /** The item's audio is ready; playAutomatically when the player moved on by itself. */
    void onPlayInfoChanged(boolean playAutomatically, AudioPlayInfo playInfo);

    void onCompletion();

    /** The first item of a session starts. */
    default void onPlayerStart() {
    }

    /** The session ends: the last item is over, or the player stops or exits. */
    default void onPlayerOver() {
    }

    default void onError(int errCode) {
    }
}
