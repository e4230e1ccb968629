// Stand-in for the performance monitor SDK (APM, not served): whether listeners are told of init
// and start (no listener here), and whether this is the main process.
package core.platform.apm;

import com.fenrivel.baselib.base.BaseApplication;
import com.ss.android.common.util.ToolUtils;

public final class ApmContext {
    public static final boolean listenerEnabled = false;

    private ApmContext() {
    }

    public static boolean isMainProcess() {
        return ToolUtils.isMainProcess(BaseApplication.getContext());
    }
}
