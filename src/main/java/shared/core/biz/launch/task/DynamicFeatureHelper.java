/*
 * Kotlin's lazy creates the single instance on first access. The volatile flag makes a write on
 * one thread visible to others.
 */
package shared.core.biz.launch.task;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Sets up the dynamic feature modules once per process; initialized marks that it was done. */
public final class DynamicFeatureHelper {
    public static final Lazy<DynamicFeatureHelper> lazyInstance = LazyKt.lazy(DynamicFeatureHelper::new);
    public static volatile boolean initialized;

    private DynamicFeatureHelper() {
    }
}
