// Stand-in for the crash guard SDK (Godzilla, not served): the extra patches; it patches nothing.
package core.platform.guard.main.patch.extra;

import core.platform.guard.main.GuardPlugin;

public final class ExtraPatch extends GuardPlugin {
}
