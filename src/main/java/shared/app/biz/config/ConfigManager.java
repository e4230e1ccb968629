/*
 * Holds one shared configuration whose bookshelf settings are fixed when it is built, so every
 * reader of AppContext gets the same BookshelfConfig instance.
 */
package shared.app.biz.config;

/** App configuration read by the library pages. */
public final class ConfigManager {
    public static final ConfigManager AppContext = new ConfigManager();

    /**
     * 300 seconds, which is five minutes.
     */
    private final BookshelfConfig bookshelfConfig = new BookshelfConfig(300);

    public BookshelfConfig getBookshelfConfig() {
        return bookshelfConfig;
    }

    /** How long a fetched shelf counts as fresh. */
    public static final class BookshelfConfig {
        private final int refreshIntervalSeconds;

        public BookshelfConfig(int refreshIntervalSeconds) {
            this.refreshIntervalSeconds = refreshIntervalSeconds;
        }

        public int getRefreshIntervalSeconds() {
            return refreshIntervalSeconds;
        }
    }
}
