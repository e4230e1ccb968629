package core.app.novel.framework.plugin;

import core.platform.guard.main.GuardPlugin;

/** The app's own crash guard plugin, added last. */
public final class AppGuardPlugin extends GuardPlugin {
}
