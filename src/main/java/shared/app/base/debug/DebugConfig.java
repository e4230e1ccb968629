/*
 * Holds one shared, mutable Settings instance that callers change in place. It has no
 * synchronization, and its defaults are false and empty.
 */
package shared.app.base.debug;

/**
 * The debug switches of a test build: which test environment web requests go to. A release
 * build keeps them all off.
 */
public final class DebugConfig {
    private static final Settings SETTINGS = new Settings();

    private DebugConfig() {
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    /**
     * Its fields are public and non-final, so any caller can change a setting for everyone who
     * reads it.
     */
    public static final class Settings {
        public boolean useBoe;
        public String boeEnv = "";
        public boolean usePpe;
        public String ppeEnv = "";
    }
}
