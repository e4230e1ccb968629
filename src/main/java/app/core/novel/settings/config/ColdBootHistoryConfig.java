/*
 * Holds one flag, readable both as the public field and through isEnabled; the no-argument
 * constructor leaves it false.
 */
package app.core.novel.settings.config;

/** Whether the cold start detail page stores the chapter read to as the book's progress. */
public final class ColdBootHistoryConfig {
    public boolean enabled;

    public ColdBootHistoryConfig() {
    }

    public ColdBootHistoryConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
