/*
 * Hands out experiment settings by asking the service lookup for the implementation of the given
 * settings type.
 */
package com.fenrivel.novel.experiment;

import services.ServiceLocator;

/** The experiment setting of a type, as the service lookup gives it; null when there is none. */
public final class ABTestManager {
    /**
     * Private, so the class is used only through its static method.
     */
    private ABTestManager() {
    }

    public static <T> T obtain(Class<T> settingsClass) {
        return ServiceLocator.getService(settingsClass);
    }
}
