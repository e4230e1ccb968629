/*
 * Stand-in for the text-to-speech SDK (see shared.speech.sdk.core.SpeechSdk): the audio device,
 * whose listeners hear the same events as the manager's.
 */
package shared.speech.sdk.core.player;

public final class AudioPlayer {
    public final AudioPlayManager.Listeners listeners = new AudioPlayManager.Listeners();
    private final AudioPlayManager manager;

    AudioPlayer(AudioPlayManager manager) {
        this.manager = manager;
    }

    /** Speaks the current item again in the voice toneId from where it is. */
    public void switchTone(long fromToneId, long toneId) {
        if (fromToneId != toneId) {
            manager.switchTone(toneId);
        }
    }
}
