package common.app.novel.comic.model;

/** The value of the "comic_detail_preload_v345" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ComicDetailPreloadModel {
}
