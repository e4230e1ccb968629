/* Stand-in for the text-to-speech SDK (see SpeechSdk): where the player gets an item's text. */
package shared.speech.sdk.core;

public interface TextProvider {
    /** The answer may come on any thread. */
    interface Callback {
        void onText(String text);

        void onError(int errCode);
    }

    void fetchText(String bookId, String itemId, Callback callback);
}
