// Stand-in for the Facebook SDK's argument checks (shrunk name "l1"; the SDK is not served).
package com.facebook.internal;

public final class l1 {
    private l1() {
    }

    /** Throws when the argument is null. */
    public static void f(Object argument, String name) {
        if (argument == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
