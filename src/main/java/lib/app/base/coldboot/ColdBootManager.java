/*
 * Keeps one process-wide cold boot source that any code may set and read. A read before any set
 * returns null.
 */
package lib.app.base.coldboot;

/** Remembers which page the cold start of this run went to. */
public final class ColdBootManager {
    /**
     * Volatile, so a source set on one thread is seen by a read on another.
     */
    private static volatile ColdBootSource source;

    private ColdBootManager() {
    }

    public static void setSource(ColdBootSource coldBootSource) {
        source = coldBootSource;
    }

    public static ColdBootSource getSource() {
        return source;
    }
}
