// Stand-in for the crash guard SDK (Godzilla, not served): the main thread watchdog; it patches nothing.
package core.platform.guard.main.watchdog;

import core.platform.guard.main.GuardPlugin;

public final class Watchdog extends GuardPlugin {
}
