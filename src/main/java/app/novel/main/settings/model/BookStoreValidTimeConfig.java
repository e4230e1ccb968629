/*
 * Gson model with one field, the freshness period in seconds, parsed from valid_seconds.
 */
package app.novel.main.settings.model;

import com.google.gson.annotations.SerializedName;

/**
 * How long a mall tab's content stays fresh before showing the tab again reloads it: the
 * "reading_bookstore_valid_time_config" setting as its reader (IBookStoreValidTime) parses it.
 */
public final class BookStoreValidTimeConfig {
    /**
     * The default value: 30 * 60 = 1800 seconds, half an hour.
     */
    public static final BookStoreValidTimeConfig DEFAULT_VALUE = new BookStoreValidTimeConfig(30 * 60);

    @SerializedName("valid_seconds")
    private final long validSeconds;

    public BookStoreValidTimeConfig(long validSeconds) {
        this.validSeconds = validSeconds;
    }

    public long getValidSeconds() {
        return validSeconds;
    }
}
