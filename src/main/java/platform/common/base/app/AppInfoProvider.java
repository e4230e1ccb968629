/*
 * Each from() call makes a new provider. Both getters query the package manager on every call and
 * fall back to a value rather than throw.
 */
package platform.common.base.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's name and version as the package manager reports them. */
public final class AppInfoProvider {
    private final Context context;

    private AppInfoProvider(Context context) {
        // Keeps the application context when there is one, so a provider made from an activity
        // does not hold on to that activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AppInfoProvider from(Context context) {
        return new AppInfoProvider(context);
    }

    public String getAppName() {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        // Falls back to the package name when the label is null.
        return label != null ? label.toString() : context.getPackageName();
    }

    public String getVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // An empty string stands for an unknown version: either the manifest has no
            // versionName or the package was not found.
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
