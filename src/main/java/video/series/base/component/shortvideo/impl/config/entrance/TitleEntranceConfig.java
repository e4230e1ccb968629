/*
 * Keeps one process-wide flag behind static accessors; the class cannot be instantiated.
 */
package video.series.base.component.shortvideo.impl.config.entrance;

/**
 * Whether the info panel of a single-episode entry shows the arrow that opens the whole series.
 * Off unless the app turns it on.
 */
public final class TitleEntranceConfig {
    /**
     * volatile, so a write on one thread is read on another without locking.
     */
    private static volatile boolean enabled;

    private TitleEntranceConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
