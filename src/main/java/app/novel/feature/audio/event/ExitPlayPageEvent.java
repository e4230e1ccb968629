/*
 * An immutable pair of book and chapter IDs, carried by the event.
 */
package app.novel.feature.audio.event;

/** Posted on the message bus when the user leaves the audio page by its back button. */
public final class ExitPlayPageEvent {
    public final String bookId;
    public final String chapterId;

    public ExitPlayPageEvent(String bookId, String chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }
}
