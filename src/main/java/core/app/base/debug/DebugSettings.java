/*
 * A single shared instance whose public fields hold the values last read from preferences.
 */
package core.app.base.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/**
 * The debug panel's switches, kept in the "debug_settings" preferences: whether the RPC test
 * environment switch was just flipped, and whether events are mirrored to the verify server.
 */
public final class DebugSettings {
    public static final DebugSettings INSTANCE = new DebugSettings();

    public SharedPreferences prefs;
    public boolean rpcBoeChanged;
    public boolean eventVerifyEnabled;

    private DebugSettings() {
    }

    /** The switches as stored now. */
    public static DebugSettings get() {
        // Every call reopens the preferences and overwrites the fields under a lock on INSTANCE.
        // It then returns that same object, so earlier callers see the new values too. Both
        // switches default to false.
        synchronized (INSTANCE) {
            INSTANCE.prefs = BaseApplication.getContext().getSharedPreferences("debug_settings", Context.MODE_PRIVATE);
            INSTANCE.rpcBoeChanged = INSTANCE.prefs.getBoolean("key_rpc_boe_changed", false);
            INSTANCE.eventVerifyEnabled = INSTANCE.prefs.getBoolean("key_event_verify_enabled", false);
            return INSTANCE;
        }
    }
}
