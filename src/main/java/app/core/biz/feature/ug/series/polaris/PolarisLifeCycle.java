/*
 * Lets a pending pendant show check whether its page is already destroyed.
 */
package app.core.biz.feature.ug.series.polaris;

/** The page that hosts the pendant; a config that arrives after the page is gone shows nothing. */
public interface PolarisLifeCycle {
    boolean isDestroyed();
}
