package lib.novel.base.config.model;

/** The value of the "lock_chapter_max_test" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ChapterLockMaxAdModel {
}
