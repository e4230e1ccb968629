package common.app.novel.comic.model;

/** The value of the "comic_catalog_tips_v340" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ComicCatalogTipsModel {
}
