// Stand-in for the crash guard SDK (Godzilla, not served): the patch for systems before Android 8; it patches nothing.
package core.platform.guard.main.patch;

import core.platform.guard.main.GuardPlugin;

public final class LegacyPatch extends GuardPlugin {
}
