/*
 * Static helpers for feature pages: they tell a bridge call from a Spark container apart from a
 * web one by checking whether its context is a KitView, and they build Kotlin lazy values from
 * Java.
 */
package shared.core.feature.util;

import com.bytedance.sdk.bridge.model.IBridgeContext;

import shared.hybrid.kit.api.view.KitView;

/** Helpers of the feature pages. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    /**
     * Whether a bridge call comes from a Spark container rather than a web page. This build has no
     * Spark engine, so calls come from web pages only.
     */
    public static boolean isSparkContext(IBridgeContext bridgeContext) {
        // True exactly when getKitView finds a KitView, so the two checks always agree.
        return getKitView(bridgeContext) != null;
    }

    /** The Spark container a bridge call comes from; none in this build (see isSparkContext). */
    public static KitView getKitView(IBridgeContext bridgeContext) {
        // A context that is not a KitView, null included, gives null, since instanceof is false
        // for null.
        return bridgeContext instanceof KitView ? (KitView) bridgeContext : null;
    }

    /** A synchronized lazy value. */
    public static <T> kotlin.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
