/*
 * Holds one immutable int; the two-argument constructor lets a caller pass a bit mask that forces
 * the value to 0.
 */
package app.core.novel.settings.config;

/** How a trending book opens: 1 in the reader, otherwise its detail page. */
public final class TrendingReadAbConfig {
    private final int value;

    public TrendingReadAbConfig(int value) {
        this.value = value;
    }

    /** Kotlin default-argument form: bit 1 defaults the value to 0. */
    public TrendingReadAbConfig(int value, int mask) {
        // Example: (5, 1) gives 0, while (5, 0) or (5, 2) keeps 5.
        this((mask & 1) != 0 ? 0 : value);
    }

    public int getValue() {
        return value;
    }
}
