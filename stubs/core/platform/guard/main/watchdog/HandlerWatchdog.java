// Stand-in for the crash guard SDK (Godzilla, not served): the handler watchdog with its flags.
package core.platform.guard.main.watchdog;

import core.platform.guard.main.GuardPlugin;

public final class HandlerWatchdog extends GuardPlugin {
    public final int flags;

    public HandlerWatchdog(int flags) {
        this.flags = flags;
    }
}
