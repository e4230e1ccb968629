/*
 * Static flags that other code sets, plus a counter. Each foreground event while the visible flag
 * is set adds one to foregroundCount.
 */
package lib.novel.biz.visibility;

import lib.novel.biz.ug.foreground.ForegroundDispatcher;

/** Whether the mall page shows, and whether it watches the app coming back to the foreground. */
public final class MallVisibilityTracker implements ForegroundDispatcher.Observer {
    public static final MallVisibilityTracker INSTANCE = new MallVisibilityTracker();

    public static boolean visible;
    public static boolean active;
    public static int foregroundCount;

    @Override
    public void onForeground() {
        // A return to the foreground while the mall is not visible is not counted.
        if (visible) {
            foregroundCount++;
        }
    }
}
