// Stand-in for the crash guard SDK (Godzilla, not served): the named native engine plugin.
package core.platform.guard.main.engine;

import core.platform.guard.main.GuardPlugin;

public final class EnginePlugin extends GuardPlugin {
    public final String name;

    public EnginePlugin(String name) {
        this.name = name;
    }
}
