/*
 * Static helpers that keep no state of their own.
 */
package app.novel.main.util;

import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Helpers of the mall tabs. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** The device's performance grade from its cores and memory: 0 (weak) to 10. */
    public static int getDeviceGrade() {
        int cores = Runtime.getRuntime().availableProcessors();
        long memoryMb = Runtime.getRuntime().maxMemory() / (1024 * 1024);
        // Up to 5 cores count, and the app's heap limit adds 5 from 512 MB up or one per 128 MB
        // below that. Example: 8 cores with 256 MB give 5 + 2 = 7.
        int grade = Math.min(5, cores) + (memoryMb >= 512 ? 5 : (int) (memoryMb / 128));
        return Math.min(10, grade);
    }

    public static String getSceneName(TabScene scene) {
        // The US locale keeps the lowering independent of the device language; a null scene gives
        // unknown.
        return scene == null ? "unknown" : scene.name().toLowerCase(java.util.Locale.US);
    }
}
