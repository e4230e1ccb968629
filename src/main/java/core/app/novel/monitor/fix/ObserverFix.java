package core.app.novel.monitor.fix;

import core.platform.guard.main.GuardPlugin;

/** The app's crash guard plugin: the observer fix (stability experiment mode 1). */
public final class ObserverFix extends GuardPlugin {
}
