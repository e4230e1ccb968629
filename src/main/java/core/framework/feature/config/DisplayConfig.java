/*
 * A singleton whose isAlternateStyle always returns false, so callers always take the normal icon
 * style.
 */
package core.framework.feature.config;

/** Display options of the app: the alternate (selected-look) icon style is off. */
public final class DisplayConfig {
    public static final DisplayConfig INSTANCE = new DisplayConfig();

    private DisplayConfig() {
    }

    public boolean isAlternateStyle() {
        return false;
    }
}
