/*
 * One static method passes a class to ServiceLocator.getService and returns whatever instance
 * comes back.
 */
package b.a.b0.a.a.a;

import services.ServiceLocator;

/** The service lookup ({@link ServiceLocator}) under the name these readers call. */
public final class c {
    private c() {
    }

    public static <T> T a(Class<T> clazz) {
        return ServiceLocator.getService(clazz);
    }
}
