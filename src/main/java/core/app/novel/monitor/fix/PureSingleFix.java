package core.app.novel.monitor.fix;

import core.platform.guard.main.GuardPlugin;

/** The app's crash guard plugin: the single-instance fix (stability experiment mode 1). */
public final class PureSingleFix extends GuardPlugin {
}
