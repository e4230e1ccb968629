package core.app.novel.monitor.fix;

import core.platform.guard.main.GuardPlugin;

/** The app's crash guard plugin: the web view fix (Android 8.1). */
public final class WebViewFix extends GuardPlugin {
}
