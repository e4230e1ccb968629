/*
 * Callers fill launchType and the sub scenes, each with its has flag, then call report. report
 * sends them once under the name eventName returns, and subclasses change only that name.
 */
package lib.novel.feature.monitor.launch;

import lib.novel.base.applog.EventLogParams;
import lib.novel.base.report.EventReporter;

/**
 * The record of how the app was started: the scene and its sub scenes (for an attributed install
 * the AppsFlyer status and media source). It is reported once, when the start is settled.
 */
public class ColdStartRecord {
    public String launchType = "";
    public String subScene2 = "";
    /**
     * A sub scene is sent only when its flag is true, and then it is sent even if it is an empty
     * string.
     */
    public boolean hasSubScene2;
    public String subScene3 = "";
    public boolean hasSubScene3;
    public boolean reported;

    public void setLaunchType(String launchType) {
        this.launchType = launchType;
    }

    /** Reports the start once; result 0 is a settled scene, others a start that stayed open. */
    public void report(int result) {
        if (reported) {
            return;
        }
        // Set before the params are built, so a second call is ignored whatever its result.
        reported = true;
        EventLogParams params = new EventLogParams();
        params.put("launch_type", launchType);
        params.put("result", result);
        if (hasSubScene2) {
            params.put("sub_scene_2", subScene2);
        }
        if (hasSubScene3) {
            params.put("sub_scene_3", subScene3);
        }
        EventReporter.report(eventName(), params);
    }

    protected String eventName() {
        return "launch_scene";
    }

    /** Kotlin default-argument form of finishing a record with no scene: reported as result 1. */
    public static void finish(ColdStartRecord record, Object reason, int mask, Object marker) {
        // reason, mask and marker are not read.
        record.report(1);
    }
}
