/*
 * Unchecked exception carrying the locked chapter's id so that a handler can offer the unlock; the
 * message embeds the same id.
 */
package com.fenrivel.novel.reader.providers;

/** The chapter's text is kept back until the chapter is unlocked. */
public final class ChapterLockedException extends RuntimeException {
    public final String chapterId;

    public ChapterLockedException(String chapterId) {
        super("chapter " + chapterId + " is locked");
        this.chapterId = chapterId;
    }
}
