/*
 * An eagerly created singleton. Each call goes to f.d() afresh and returns its answer unchanged,
 * and getGaid passes the caller string through.
 */
package mediation.core.sdk.util;

import h.i.a.e.f;

/** The device's advertising settings under readable names; they live in h.i.a.e.f. */
public final class DeviceInfoProvider {
    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    private DeviceInfoProvider() {
    }

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    public int getUoo() {
        return f.d().c();
    }

    public String getGaid(String caller) {
        return f.d().b(caller);
    }
}
