/*
 * Stand-in for the text-to-speech SDK's player as its play service drives it (the SDK's class
 * keeps this name). It hands each action on to the SDK's one player, AudioPlayManager, which the
 * listen page plays through too.
 */
package shared.reader.app.speech.core.player;

import shared.reader.app.speech.core.model.SpeechData;
import shared.speech.sdk.core.SpeechSdk;
import shared.speech.sdk.core.player.AudioPlayManager;
import shared.speech.sdk.core.player.PlaybackListener;
import shared.speech.sdk.core.player.model.AudioPlayInfo;

public final class EventParams {
    private static final EventParams INSTANCE = new EventParams();

    private EventParams() {
    }

    public static EventParams getInstance() {
        return INSTANCE;
    }

    /** Plays the data's items from its index; the start time (ms) is applied once the item is loaded. */
    public void play(SpeechData data, int startTime) {
        if (data == null) {
            return;
        }
        AudioPlayManager player = SpeechSdk.getAudioPlayManager();
        if (startTime > 0) {
            player.addListener(new PlaybackListener() {
                @Override
                public void onPlayInfoChanged(boolean playAutomatically, AudioPlayInfo playInfo) {
                    player.removeListener(this);
                    player.seekTo(startTime);
                }

                @Override
                public void onPlayStateChanged(int state) {
                }

                @Override
                public void onProgressUpdate(AudioPlayInfo playInfo, int progress, int duration) {
                }

                @Override
                public void onChapterChanged(String lastChapterId, String currentChapterId) {
                }

                @Override
                public void onCompletion() {
                }
            });
        }
        player.play(data.bookId, data.itemIds, data.index, data.toneId);
    }

    public void pause() {
        SpeechSdk.getAudioPlayManager().pause();
    }

    public void resume() {
        SpeechSdk.getAudioPlayManager().resume();
    }

    public void stop() {
        SpeechSdk.getAudioPlayManager().stop();
    }
}
