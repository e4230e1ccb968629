/*
 * A static, mutable switch that starts on; nothing here guards concurrent writes.
 */
package settings;

/** Switches of the ad adapters. */
public final class SdkSettings {
    /** Whether adapters write their detailed load failures to the log. */
    public static boolean logEnabled = true;

    private SdkSettings() {
    }
}
