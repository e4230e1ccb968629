package lib.novel.feature.growth.ug.track.launch;

import lib.novel.feature.monitor.launch.ColdStartRecord;

/** The start record of the AppsFlyer attribution. */
public class LaunchTracker extends ColdStartRecord {
}
