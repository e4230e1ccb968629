/*
 * A process-wide singleton whose synchronized initialize() sets a volatile flag, so calls from
 * several threads run one at a time and a repeated call only sets it again.
 */
package com.fenrivel.novel.startup.task;

/**
 * The start work that the launch experiment puts off until the user first opens a page that
 * needs it. This build puts no start work off, so the first initialize() only marks it done.
 */
public final class DeferredInitializer {
    public static final DeferredInitializer instance = new DeferredInitializer();

    private volatile boolean initialized;

    private DeferredInitializer() {
    }

    public synchronized void initialize() {
        initialized = true;
    }
}
