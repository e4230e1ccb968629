/*
 * The same start record, reported under the event name "fb_launch_scene".
 */
package lib.novel.feature.growth.ug.track.launch;

import lib.novel.feature.monitor.launch.ColdStartRecord;

/** The start record of the Facebook deferred app link. */
public class FbLaunchTracker extends ColdStartRecord {
    @Override
    protected String eventName() {
        return "fb_launch_scene";
    }
}
