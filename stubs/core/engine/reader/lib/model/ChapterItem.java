// Stand-in for the reader engine's catalog entry (the engine is not rebuilt): a chapter's id,
// title and place in the book.
package core.engine.reader.lib.model;

public class ChapterItem {
    public final String chapterId;
    public final String chapterName;
    public final int index;

    public ChapterItem(String chapterId, String chapterName, int index) {
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.index = index;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getIndex() {
        return index;
    }
}
