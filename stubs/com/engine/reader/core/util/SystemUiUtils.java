// Stand-in for the reader engine's system bar helper (the engine is not rebuilt): dark or light
// status bar icons.
package com.engine.reader.core.util;

import android.view.View;
import android.view.Window;

public final class SystemUiUtils {
    private SystemUiUtils() {
    }

    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
