package core.app.novel.monitor.fix;

import core.platform.guard.main.GuardPlugin;

/** The app's crash guard plugin: the base crash fixes. */
public final class BaseCrashFix extends GuardPlugin {
}
