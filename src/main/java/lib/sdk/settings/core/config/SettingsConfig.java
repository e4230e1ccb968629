/*
 * Immutable settings framework configuration copied from a mutable Builder; SettingsManager reads
 * its store, preferences provider, executor and update timing. Only the store gets a default here,
 * and every other field keeps the Builder's value, nulls and zeros included.
 */
package lib.sdk.settings.core.config;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import lib.app.feature.settings.SettingsRequester;
import lib.sdk.settings.core.config.data.PreferencesProvider;
import lib.sdk.settings.core.config.store.DefaultStore;

/** How the settings framework works: its context, store, preferences, thread and update timing. */
public class SettingsConfig {
    public final Context context;
    public final SettingsRequester requester;
    public final DefaultStore store;
    /**
     * Null turns SettingsManager.update into a no-op that returns without requesting.
     */
    public final ExecutorService executor;
    /**
     * Milliseconds, since update hands it to postDelayed; 0 or less stops the repeats after a
     * request that succeeds.
     */
    public final long updateInterval;
    /**
     * Milliseconds until the next try after a request that throws; 0 or less stops the repeats.
     */
    public final long retryInterval;
    public final PreferencesProvider preferencesProvider;
    /**
     * With false, each update call requests once and does not schedule another.
     */
    public final boolean autoUpdate;
    public final boolean reportEnabled;
    public final boolean debug;

    public SettingsConfig(Context context, SettingsRequester requester, Builder builder, Object unused) {
        this.context = context;
        this.requester = requester;
        // Never null afterwards, which lets SettingsManager.create call store.create with no
        // check.
        this.store = builder.store != null ? builder.store : new DefaultStore();
        this.executor = builder.executor;
        this.updateInterval = builder.updateInterval;
        this.retryInterval = builder.retryInterval;
        this.preferencesProvider = builder.preferencesProvider;
        this.autoUpdate = builder.autoUpdate;
        this.reportEnabled = builder.reportEnabled;
        this.debug = builder.debug;
    }

    /**
     * Fields start at null, 0 and false; values set after the config is built never reach it,
     * since the constructor copies them once.
     */
    public static class Builder {
        public DefaultStore store;
        public ExecutorService executor;
        public long updateInterval;
        public long retryInterval;
        public PreferencesProvider preferencesProvider;
        public Object monitor;
        public boolean autoUpdate;
        public boolean reportEnabled;
        public boolean debug;
        public Object logger;

        public Builder(Object unused) {
        }
    }
}
