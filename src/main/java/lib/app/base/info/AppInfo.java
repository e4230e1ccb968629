/*
 * Builds the app's identity from a context on every call, so nothing is cached between calls. The
 * channel is always "main".
 */
package lib.app.base.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Who the app is: its application id (the package name), its distribution channel and its update
 * version code (the package's version code).
 */
public final class AppInfo {
    public final String id;
    public final String channel = "main";
    public final long updateVersionCode;

    private AppInfo(Context context) {
        this.id = context.getPackageName();
        // Stays 0 when the package manager can't find the app's own package.
        long code = 0;
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(id, 0);
            // From API 28 the version code is read as a long. Before that the older int field is
            // read and widened to long.
            code = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        this.updateVersionCode = code;
    }

    /**
     * Each call reads the package manager again.
     */
    public static AppInfo getInstance(Context context) {
        return new AppInfo(context);
    }

    public static AppInfo from(Context context) {
        return getInstance(context);
    }
}
