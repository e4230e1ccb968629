/*
 * Holder for one voice: the title and id are fixed, selected is the only mutable field, and
 * toString adds it only when it is set.
 */
package app.novel.feature.audio.page;

/** One voice of the audio page's voice list. */
public final class ToneItem {
    public final String title;
    public final int toneId;
    public boolean selected;

    public ToneItem(String title, int toneId) {
        this.title = title;
        this.toneId = toneId;
    }

    @Override
    public String toString() {
        return "ToneItem(" + toneId + ", " + title + (selected ? ", selected)" : ")");
    }
}
