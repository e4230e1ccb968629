/*
 * Forwards a service lookup by interface class to the shared locator and returns its result
 * unchanged; INSTANCE holds no state.
 */
package app.novel.main.service;

import services.ServiceLocator;

/** Finds the implementation of a service interface (through services.ServiceLocator). */
public final class ReaderTheme {
    public static final ReaderTheme INSTANCE = new ReaderTheme();

    private ReaderTheme() {
    }

    public static <T> T getService(Class<T> clazz) {
        return ServiceLocator.getService(clazz);
    }
}
