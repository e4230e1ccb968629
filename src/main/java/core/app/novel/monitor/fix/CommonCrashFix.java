package core.app.novel.monitor.fix;

import core.platform.guard.main.GuardPlugin;

/** The app's crash guard plugin: the common crash fixes. */
public final class CommonCrashFix extends GuardPlugin {
}
