/*
 * Three getters; the interface sets no defaults or ranges for the counts.
 */
package nl0;

/** How far ahead and behind a list binds its items before they show. */
public interface PrebindConfig {
    boolean isAsyncPrebind();

    int getAheadCount();

    int getBehindCount();
}
