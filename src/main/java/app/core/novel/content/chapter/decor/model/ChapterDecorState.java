/*
 * A single flag, false until set.
 */
package app.core.novel.content.chapter.decor.model;

/** What a chapter part of a page knows of its book: whether the user has read progress in it. */
public final class ChapterDecorState {
    public boolean hasReadProgress;
}
