/* Stand-in for the text-to-speech SDK (see shared.speech.sdk.core.SpeechSdk): an item to play. */
package shared.speech.sdk.core.player;

public final class AudioItem {
    public final String bookId;
    public final String itemId;
    public final String toneId;

    public AudioItem(String bookId, String itemId, String toneId) {
        this.bookId = bookId;
        this.itemId = itemId;
        this.toneId = toneId;
    }
}
