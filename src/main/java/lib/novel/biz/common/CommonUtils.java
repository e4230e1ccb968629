/*
 * Static, stateless helpers that put Kotlin, AndroidX and ServiceLocator calls behind plain Java
 * signatures.
 */
package lib.novel.biz.common;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.fenrivel.novel.feature.continueread.IContinueRead;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import services.ServiceLocator;

/** Small helpers of the mall page. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * A linear scan that returns at the first match. An empty array gives false, and a null array
     * throws NullPointerException from the for-each.
     */
    public static boolean contains(char[] chars, char c) {
        for (char each : chars) {
            if (each == c) {
                return true;
            }
        }
        return false;
    }

    /** A synchronized lazy value. */
    public static <T> kotlin.Lazy<T> lazy(Function0<? extends T> initializer) {
        // The initializer runs at most once, on the first getValue. The returned wrapper only
        // forwards calls and hides the concrete Lazy type; isInitialized reports whether that
        // first run has happened.
        final kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new kotlin.Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static <T> List<T> listOf(T element) {
        // The list is fixed at size one and rejects add and remove.
        return Collections.singletonList(element);
    }

    public static void setTextAppearance(TextView view, int styleRes, int colorRes) {
        TextViewCompat.setTextAppearance(view, styleRes);
        // The color is set after the appearance, so colorRes overrides any text color the style
        // carries.
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /** Kotlin default-argument form of {@code continueRead.tryShow(scene, extra)}: bit 2 defaults extra. */
    public static void tryShowContinueRead(IContinueRead continueRead, int scene, Object extra, int mask, Object marker) {
        // Example: a mask of 2 or 3 sends null as extra, and a mask of 0 or 1 sends extra as
        // given.
        continueRead.tryShow(scene, (mask & 2) != 0 ? null : extra);
    }

    public static <T> T getService(KClass<T> type) {
        return ServiceLocator.getService(type);
    }
}
