/*
 * Bundles a name-to-class map of host bridge methods with the context factory they share, and
 * clear empties both. The no-argument constructor builds a fresh empty map and factory through the
 * mask constructor.
 */
package com.ss.android.mannor.api.bridgecontext;

import com.bytedance.ies.android.loki_api.bridge.ILoki4HostBridgeMethod;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MannorHostBridge {
    private final Map<String, Class<? extends ILoki4HostBridgeMethod>> bridges;
    private final MannorContextProviderFactory bridgeContextData;

    public MannorHostBridge() {
        // Mask 3 sets bits 1 and 2, so both null arguments are replaced by a new LinkedHashMap and
        // a new factory.
        this(null, null, 3, null);
    }

    public final void clear() {
        this.bridges.clear();
        this.bridgeContextData.removeAll();
    }

    public final MannorContextProviderFactory getBridgeContextData() {
        return this.bridgeContextData;
    }

    /**
     * Returns the live map, so entries that callers add are also removed by clear.
     */
    public final Map<String, Class<? extends ILoki4HostBridgeMethod>> getBridges() {
        return this.bridges;
    }

    public MannorHostBridge(Map<String, Class<? extends ILoki4HostBridgeMethod>> bridges, MannorContextProviderFactory bridgeContextData) {
        this.bridges = bridges;
        this.bridgeContextData = bridgeContextData;
    }

    // Bits of the mask select which arguments fall back to their defaults
    public MannorHostBridge(Map map, MannorContextProviderFactory mannorContextProviderFactory, int i, DefaultConstructorMarker marker) {
        // Example: mask 1 with a factory f gives a new empty map together with f, while mask 0
        // keeps both arguments as passed.
        this((i & 1) != 0 ? new LinkedHashMap() : map, (i & 2) != 0 ? new MannorContextProviderFactory() : mannorContextProviderFactory);
    }
}
