/*
 * Stand-in for the text-to-speech SDK (see shared.speech.sdk.core.SpeechSdk): the listener of the
 * SDK's older form, with every event as an empty method; it takes the page listener's events under
 * its own names.
 */
package shared.speech.sdk.core.player;

import shared.speech.sdk.core.player.model.AudioPlayInfo;

public abstract class AudioPlayListener implements PlaybackListener {
    @Override
    public void onError(int errCode) {
    }

    public void onUiStateChanged(int state) {
    }

    @Override
    public void onProgressUpdate(AudioPlayInfo playInfo, int progress, int duration) {
    }

    public void onFetchAudioInfo(boolean isOne, AudioPlayInfo playInfo) {
    }

    public void onPlayItemChange(String newItemId, String oldItemId) {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onPlayerOver() {
    }

    @Override
    public void onPlayerStart() {
    }

    @Override
    public final void onPlayStateChanged(int state) {
        onUiStateChanged(state);
    }

    @Override
    public final void onChapterChanged(String lastChapterId, String currentChapterId) {
        onPlayItemChange(currentChapterId, lastChapterId);
    }

    @Override
    public final void onPlayInfoChanged(boolean playAutomatically, AudioPlayInfo playInfo) {
        if (playInfo != null) {
            onFetchAudioInfo(playAutomatically, playInfo);
        }
    }
}
