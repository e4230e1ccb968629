/*
 * Stand-in for the text-to-speech SDK's model of what its play service speaks: the items
 * (chapters) of one book, the item to start at and the voice. See EventParams.
 */
package shared.reader.app.speech.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SpeechData implements Serializable {
    public final String bookId;
    public final ArrayList<String> itemIds;
    public final int index;
    public final long toneId;

    public SpeechData(String bookId, List<String> itemIds, int index, long toneId) {
        this.bookId = bookId;
        this.itemIds = new ArrayList<>(itemIds);
        this.index = index;
        this.toneId = toneId;
    }
}
