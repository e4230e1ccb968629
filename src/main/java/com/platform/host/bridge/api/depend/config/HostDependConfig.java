/*
 * Shares one mutable provider through a public static field; it is null until something assigns
 * it, so readers must check first.
 */
package com.platform.host.bridge.api.depend.config;

/** What the host screen open now lends to the page bridges. */
public final class HostDependConfig {
    public interface DependProvider {
        Object getReaderSettings();
    }

    public static DependProvider dependProvider;

    private HostDependConfig() {
    }
}
