package common.app.novel.comic.config;

/** The value of the "comic_chapter_change_v280" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ComicChapterChangeConfig {
}
