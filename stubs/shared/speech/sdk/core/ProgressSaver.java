/* Stand-in for the text-to-speech SDK (see SpeechSdk): the store the player keeps progress in. */
package shared.speech.sdk.core;

public interface ProgressSaver {
    /** progress is the share of the item heard, 0 to 1. */
    void saveProgress(String bookId, String itemId, float progress);

    float getProgress(String bookId, String itemId);
}
