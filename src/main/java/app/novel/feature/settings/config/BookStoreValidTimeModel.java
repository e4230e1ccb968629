package app.novel.feature.settings.config;

/** The "reading_bookstore_valid_time_config" setting under another name; its reader gives the fuller BookStoreValidTimeConfig. */
public class BookStoreValidTimeModel {
}
