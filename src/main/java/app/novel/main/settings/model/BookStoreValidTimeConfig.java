package app.novel.main.settings.model;

/** How long a mall tab's content stays fresh before showing the tab again reloads it. */
public final class BookStoreValidTimeConfig {
    public static final BookStoreValidTimeConfig DEFAULT_VALUE = new BookStoreValidTimeConfig(30 * 60);

    private final long validSeconds;

    public BookStoreValidTimeConfig(long validSeconds) {
        this.validSeconds = validSeconds;
    }

    public long getValidSeconds() {
        return validSeconds;
    }
}
