/* Stand-in for the text-to-speech SDK (see SpeechSdk): offline audio files of the items. */
package shared.speech.sdk.core;

public interface DownloadProvider {
    /** The file of the item's audio, or null when it is not downloaded. */
    String getDownloadPath(String bookId, String itemId);
}
