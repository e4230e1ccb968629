// Stand-in for the performance monitor SDK's argument checks (not served).
package core.platform.common.base.api.util;

import android.text.TextUtils;

public final class Checks {
    private Checks() {
    }

    public static void checkNotEmpty(String value, String name) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(name + " must not be empty");
        }
    }
}
