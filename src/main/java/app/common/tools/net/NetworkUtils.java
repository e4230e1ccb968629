/*
 * Forwards to isAvailable of the same-named class in app.tools.net.state, passing the context
 * through.
 */
package app.common.tools.net;

import android.content.Context;

/** Whether the device has a network connection. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return app.tools.net.state.NetworkUtils.isAvailable(context);
    }
}
