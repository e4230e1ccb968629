/*
 * Forwards experiment lookups to ABTestManager under two names that behave the same.
 */
package com.fenrivel.novel.config;

import lib.novel.biz.config.ABTestManager;

/** The server's experiment values by key, as {@link ABTestManager} reads them; a key nobody set gives the default. */
public final class SsConfigMgr {
    private SsConfigMgr() {
    }

    public static <T> T getABValue(String key, T defaultValue) {
        return ABTestManager.getABValue(key, defaultValue);
    }

    /**
     * Same call as getABValue, so the two can be swapped freely.
     */
    public static <T> T getABValueWithDefault(String key, T defaultValue) {
        return ABTestManager.getABValue(key, defaultValue);
    }
}
