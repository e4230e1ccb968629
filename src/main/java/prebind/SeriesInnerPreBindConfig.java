/*
 * Fixes the prebind window and async flag in the constructor. Each value has a getter for this
 * page and one for PrebindConfig, both returning the same field, so the page and the generic
 * prebind code always follow one rule.
 */
package prebind;

import nl0.PrebindConfig;

/** The series page's prebind rule: how many episodes ahead and behind, and async creation. */
public class SeriesInnerPreBindConfig implements PrebindConfig {
    private final int ahead;
    private final int behind;
    private final boolean async;

    public SeriesInnerPreBindConfig(int ahead, int behind, boolean async) {
        this.ahead = ahead;
        this.behind = behind;
        this.async = async;
    }

    public int aheadCount() {
        return ahead;
    }

    public int behindCount() {
        return behind;
    }

    public boolean isAsyncEnabled() {
        return async;
    }

    @Override
    public boolean isAsyncPrebind() {
        return async;
    }

    @Override
    public int getAheadCount() {
        return ahead;
    }

    @Override
    public int getBehindCount() {
        return behind;
    }
}
