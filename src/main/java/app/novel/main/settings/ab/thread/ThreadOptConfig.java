/*
 * Shared through the static instance field, which stays null until some code assigns it.
 */
package app.novel.main.settings.ab.thread;

/** The thread optimisation switches, made once from the launch flags. */
public final class ThreadOptConfig {
    public static ThreadOptConfig instance;

    private final boolean enabled;
    public final boolean scheduler;
    public final boolean dispatch;
    public final boolean threadPool;

    public ThreadOptConfig(boolean enabled, boolean scheduler, boolean dispatch, boolean threadPool) {
        this.enabled = enabled;
        this.scheduler = scheduler;
        this.dispatch = dispatch;
        this.threadPool = threadPool;
    }

    /** On when the main-thread scheduler optimisation is. */
    public boolean isEnabled() {
        // The master switch alone is not enough: enabled true with scheduler false reads as off.
        // dispatch and threadPool are read directly and are not gated here.
        return enabled && scheduler;
    }
}
