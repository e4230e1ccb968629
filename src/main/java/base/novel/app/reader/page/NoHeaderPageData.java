/*
 * A PageData built from chapter, index, count and text, with null always passed as the parent's
 * fifth argument.
 */
package base.novel.app.reader.page;

import core.engine.reader.lib.model.ChapterItem;
import core.engine.reader.lib.model.PageData;

/** A page drawn without the chapter's top bar. */
public class NoHeaderPageData extends PageData {
    public NoHeaderPageData(ChapterItem chapter, int index, int count, String text) {
        super(chapter, index, count, text, null);
    }
}
