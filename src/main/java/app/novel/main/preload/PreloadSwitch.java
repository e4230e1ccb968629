/*
 * A global on/off flag for preloading; enabled starts false and any code may set it.
 */
package app.novel.main.preload;

/** Whether the mall asks for the next page before the list reaches its end; off by default. */
public final class PreloadSwitch {
    public static boolean enabled;

    private PreloadSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
