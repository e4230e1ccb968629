package lib.app.base.info;

import android.content.Context;

/** Who the app is: its application id (the package name). */
public final class AppInfo {
    public final String id;

    private AppInfo(Context context) {
        this.id = context.getPackageName();
    }

    public static AppInfo getInstance(Context context) {
        return new AppInfo(context);
    }
}
