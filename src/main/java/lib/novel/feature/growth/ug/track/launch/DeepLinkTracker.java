/*
 * Reports the shared start record under the event name "deeplink_launch_scene" instead of
 * "launch_scene".
 */
package lib.novel.feature.growth.ug.track.launch;

import lib.novel.feature.monitor.launch.ColdStartRecord;

/** The start record of an AppsFlyer deep link that opened the app. */
public class DeepLinkTracker extends ColdStartRecord {
    @Override
    protected String eventName() {
        return "deeplink_launch_scene";
    }
}
