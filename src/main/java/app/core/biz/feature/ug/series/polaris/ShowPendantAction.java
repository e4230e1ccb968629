/*
 * A deferred action that, when invoked, gets the container from groupProvider and attaches a
 * SeriesPolarisView built from the activity and the config. It checks the activity, the container
 * and the page's lifecycle first, and logs and returns when any is missing or gone. Drag bounds
 * are read only once the pendant will show.
 */
package app.core.biz.feature.ug.series.polaris;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenrivel.novel.feature.ug.series.polaris.SeriesPolarisViewImpl;
import com.fenrivel.novel.feature.ug.view.SeriesPolarisView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Puts the task config's pendant into the page's container, unless the page is gone or has none. */
public final class ShowPendantAction implements Function0<Unit> {
    private final SeriesPolarisViewImpl impl;
    private final Activity activity;
    private final PolarisLifeCycle lifeCycle;
    private final Function0<ViewGroup> groupProvider;
    private final Function0<Pair<Float, Float>> dragBoundsProvider;
    private final TaskConfig config;

    public ShowPendantAction(SeriesPolarisViewImpl impl, Activity activity, PolarisLifeCycle lifeCycle,
            Function0<ViewGroup> groupProvider, Function0<Pair<Float, Float>> dragBoundsProvider, TaskConfig config) {
        this.impl = impl;
        this.activity = activity;
        this.lifeCycle = lifeCycle;
        this.groupProvider = groupProvider;
        this.dragBoundsProvider = dragBoundsProvider;
        this.config = config;
    }

    @Override
    public Unit invoke() {
        // A null provider counts as no container; the provider runs before the other checks.
        ViewGroup group = groupProvider != null ? groupProvider.invoke() : null;
        if (activity == null || group == null || lifeCycle.isDestroyed()) {
            impl.getLogger().log(4, "no page to show the pendant in");
            return Unit.INSTANCE;
        }
        // dragBoundsProvider is called without a null check, so it must be set whenever a page is
        // there.
        new SeriesPolarisView(activity, config).attach(impl, group, dragBoundsProvider.invoke());
        return Unit.INSTANCE;
    }
}
