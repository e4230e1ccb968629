package core.app.novel.monitor.applog;

import platform.common.base.util.lifecycle.SimpleActivityLifecycleCallbacks;

/** The analytics SDK's watch on the app's pages. */
public final class AppLogLifecycleCallbacks extends SimpleActivityLifecycleCallbacks {
}
