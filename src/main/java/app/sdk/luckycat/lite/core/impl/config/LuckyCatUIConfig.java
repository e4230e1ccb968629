package app.sdk.luckycat.lite.core.impl.config;

import android.graphics.drawable.Drawable;

/** How the reward feature shows its messages. */
public interface LuckyCatUIConfig {
    /** Shows a short message; type tells its kind (such as "coin"), icon may be null. */
    void showToast(String content, Drawable icon, String type);
}
