package com.bytedance.services.apm.api;

/**
 * Stand-in for the APM SDK's "ensure" reporter: a service that is told about a state the code
 * should never reach. Nothing in the app implements it; callers look it up and skip a null.
 */
public interface IEnsure {
    void ensureNotReachHere(Throwable throwable, String message);

    /** The same, for a place without its own error. */
    default void ensureNotReachHere() {
        ensureNotReachHere(new IllegalStateException("not reached"), null);
    }
}
