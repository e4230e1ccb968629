/*
 * Keeps launch-tab state in static fields shared by the whole process. State starts at the unknown
 * tab with tracking on, and the Companion methods read and write those same fields.
 */
package app.novel.main.pages.mall.launch;

import com.fenrivel.novel.rpc.model.TabScene;

/** Follows the tab the app launched on until the user leaves it. */
public final class MallLaunchTracker {
    public static TabScene launchTabScene = TabScene.Unkown;
    public static boolean leftLaunchTab;
    public static boolean firstPageFailed;
    public static boolean tracking = true;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public boolean isTracking() {
            return tracking;
        }

        public void setFirstPageFailed(boolean failed) {
            firstPageFailed = failed;
        }
    }
}
