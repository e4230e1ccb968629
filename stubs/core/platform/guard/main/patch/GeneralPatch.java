// Stand-in for the crash guard SDK (Godzilla, not served): the general patch; it patches nothing.
package core.platform.guard.main.patch;

import core.platform.guard.main.GuardPlugin;

public final class GeneralPatch extends GuardPlugin {
}
