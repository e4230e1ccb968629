/*
 * Runs after a successful upload. It stores the uploaded AppsFlyer info in the manager's "ug"
 * preferences under "ug_upload_af_info", then reports "upload_ug_event" with type "2" and info
 * "af".
 */
package lib.novel.feature.growth.ug;

import io.reactivex.functions.Consumer;
import lib.novel.base.applog.EventLogParams;
import lib.novel.base.report.EventReporter;

/** Once the AppsFlyer data is uploaded it is kept as uploaded, so the same data goes up only once. */
public final class AfUploadSuccessHandler implements Consumer<Object> {
    private final String afInfo;
    private final UgManager ugManager;

    public AfUploadSuccessHandler(String afInfo, UgManager ugManager) {
        this.afInfo = afInfo;
        this.ugManager = ugManager;
    }

    @Override
    public void accept(Object answer) {
        // apply() updates memory at once and writes to disk in the background. The server's answer
        // is never read.
        ugManager.prefs.edit().putString("ug_upload_af_info", afInfo).apply();
        EventLogParams params = new EventLogParams();
        params.put("type", "2");
        params.put("info", "af");
        EventReporter.report("upload_ug_event", params);
    }
}
