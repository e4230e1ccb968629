// Stand-in for the crash guard SDK (Godzilla, not served): the one guard, built with its plugins and
// started stage by stage; it patches and catches nothing.
package core.platform.guard.main;

import android.app.Application;

import core.platform.guard.main.stage.Stage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class CrashGuard {
    public static volatile CrashGuard instance;

    public final Application application;
    public final List<GuardPlugin> plugins;
    public final Set<Stage> started = Collections.synchronizedSet(EnumSet.noneOf(Stage.class));

    public CrashGuard(Application application, List<GuardPlugin> plugins, Object a, Object b, Object c, Object d) {
        this.application = application;
        this.plugins = Collections.unmodifiableList(new ArrayList<>(plugins));
    }

    public void start(Stage stage) {
        started.add(stage);
    }

    public static final class Builder {
        public final Application application;
        public final List<GuardPlugin> plugins = new ArrayList<>();

        public Builder(Application application) {
            this.application = application;
        }

        public Builder add(GuardPlugin plugin) {
            plugins.add(plugin);
            return this;
        }
    }
}
