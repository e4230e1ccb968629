/*
 * Both methods ask ConnectivityManager for the active network, and a missing manager or no active
 * network gives false. isWifi adds a transport check, so on mobile data isNetworkAvailable is true
 * but isWifi is false.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Connectivity questions about the device's active network. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** True when the active network is connected and is Wi-Fi. */
    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        // A null context also yields false here, without reaching the system service.
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
