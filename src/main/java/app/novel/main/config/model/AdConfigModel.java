package app.novel.main.config.model;

/** The value of the "read_book_show_ad_v110" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class AdConfigModel {
}
