// Stand-in for the reader engine's page (the engine is not rebuilt): one page of a chapter's
// text, or the error that kept the chapter from loading. The app may hang one view of its own
// under the text (an ad, a question).
package core.engine.reader.lib.model;

import android.view.View;

public class PageData {
    public final ChapterItem chapter;
    public final int index;
    public final int count;
    public final String text;
    public final Throwable error;
    public View extraView;

    public PageData(ChapterItem chapter, int index, int count, String text, Throwable error) {
        this.chapter = chapter;
        this.index = index;
        this.count = count;
        this.text = text;
        this.error = error;
    }

    public String getChapterId() {
        return chapter.chapterId;
    }

    public boolean isFirstOfChapter() {
        return index == 0;
    }

    public boolean isLastOfChapter() {
        return index == count - 1;
    }
}
