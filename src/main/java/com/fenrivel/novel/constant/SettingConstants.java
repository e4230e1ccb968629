/*
 * Holds the settings page's keys as string constants.
 */
package com.fenrivel.novel.constant;

/** Keys of the settings page. */
public final class SettingConstants {
    /**
     * entryKey shares this value, so changing it changes both.
     */
    public static final String PRIVACY_POLICY = "privacy_policy";

    /** The key of the settings page's entry row: the privacy policy. */
    public static final String entryKey = PRIVACY_POLICY;

    private SettingConstants() {
    }
}
