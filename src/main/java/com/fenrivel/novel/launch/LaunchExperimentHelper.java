/*
 * Reads the launch experiment object from the server A/B settings on every call, with no cache,
 * through either the static getter or the Companion.
 */
package com.fenrivel.novel.launch;

import com.google.gson.annotations.SerializedName;

import shared.app.novel.settings.SettingsManager;

/**
 * The launch experiment as the server sets it in "launch_experiment": whether start work is put
 * off, the start mode, and the preload mode. All off (0) when absent.
 */
public final class LaunchExperimentHelper {
    public static final Companion Companion = new Companion();

    private LaunchExperimentHelper() {
    }

    private static Experiment read() {
        // The fresh Experiment is the default, so when the key is absent every field stays false
        // or 0.
        return (Experiment) SettingsManager.getServerABValue("launch_experiment", new Experiment());
    }

    public static Experiment getExperiment() {
        return read();
    }

    public static final class Experiment {
        /**
         * Gson fills these package-private fields through the SerializedName keys, so the keys
         * must match the server's names even if the Java fields are renamed.
         */
        @SerializedName("enable")
        boolean enable;
        @SerializedName("mode")
        int mode;
        @SerializedName("preload_mode")
        int preloadMode;

        public boolean isEnabled() {
            return enable;
        }

        public int getMode() {
            return mode;
        }

        public int getPreloadMode() {
            return preloadMode;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Same result as getExperiment.
         */
        public Experiment getInstance() {
            return read();
        }
    }
}
