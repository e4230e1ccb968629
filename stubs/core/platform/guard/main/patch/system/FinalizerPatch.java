// Stand-in for the crash guard SDK (Godzilla, not served): the finalizer timeout patch; it patches nothing.
package core.platform.guard.main.patch.system;

import core.platform.guard.main.GuardPlugin;

public final class FinalizerPatch extends GuardPlugin {
}
