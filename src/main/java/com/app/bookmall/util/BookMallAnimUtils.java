/*
 * Wraps a throwable in Kotlin's failed Result through kotlin.ResultKt.createFailure, returned as
 * Object to Java callers.
 */
package com.app.bookmall.util;

/** Helpers the compiled code inlines. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    /** Kotlin's createFailure: the failed Result value holding the throwable. */
    public static Object createFailure(Throwable throwable) {
        return kotlin.ResultKt.createFailure(throwable);
    }
}
