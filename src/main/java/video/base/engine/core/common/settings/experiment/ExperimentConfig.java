/*
 * Keeps the player's experiment switches in one process-wide instance, Holder.INSTANCE, which is
 * built the first time Holder is used.
 */
package video.base.engine.core.common.settings.experiment;

/**
 * The player's experiment switches. loadingStartMode: 0 starts the loading spinner at once, 2
 * starts it 400 ms later (so quick loads show none).
 */
public final class ExperimentConfig {
    /**
     * volatile so a mode set on one thread is read on the player's thread without locking; it
     * reads 0 until set.
     */
    private volatile int loadingStartMode;

    public int loadingStartMode() {
        return loadingStartMode;
    }

    public void setLoadingStartMode(int mode) {
        loadingStartMode = mode;
    }

    public static final class Holder {
        public static final ExperimentConfig INSTANCE = new ExperimentConfig();

        private Holder() {
        }
    }
}
