package app.business.config.settings.model;

/** The value of the "comic_reader_pageswitch_ratio_v360" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ComicReaderPageswitchRatioV360Model {
}
