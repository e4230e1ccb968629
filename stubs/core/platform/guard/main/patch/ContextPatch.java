// Stand-in for the crash guard SDK (Godzilla, not served): the context patch.
package core.platform.guard.main.patch;

import android.app.Application;

import core.platform.guard.main.GuardPlugin;

public final class ContextPatch extends GuardPlugin {
    public ContextPatch(Application application) {
    }
}
