// Stand-in for the maker's developer tools (not served): whether calls go to the maker's test
// environment; there is none here, so never.
package core.platform.devtools.rpc.env;

import android.content.Context;

public final class BoeSwitch {
    private BoeSwitch() {
    }

    public static boolean isEnabled(Context context) {
        return false;
    }
}
