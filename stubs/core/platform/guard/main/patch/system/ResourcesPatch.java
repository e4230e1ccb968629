// Stand-in for the crash guard SDK (Godzilla, not served): the resources patch; it patches nothing.
package core.platform.guard.main.patch.system;

import core.platform.guard.main.GuardPlugin;

public final class ResourcesPatch extends GuardPlugin {
}
