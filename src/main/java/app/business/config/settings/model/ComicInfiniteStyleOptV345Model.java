package app.business.config.settings.model;

/** The value of the "comic_infinite_style_opt_v345" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ComicInfiniteStyleOptV345Model {
}
