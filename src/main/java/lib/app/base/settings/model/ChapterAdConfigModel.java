package lib.app.base.settings.model;

/** The value of the "read_book_show_chapter_ad_v130" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ChapterAdConfigModel {
}
