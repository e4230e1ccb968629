package app.novel.feature.settings.config;

/** The value of the "reading_bookstore_valid_time_config" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookStoreValidTimeModel {
}
