package app.business.config.settings.model;

/** The value of the "comic_start_preload_v345" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ComicStartPreloadV345Model {
}
