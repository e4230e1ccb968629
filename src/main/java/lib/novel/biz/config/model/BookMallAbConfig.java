/*
 * Immutable experiment model read through ABTestManager under the key book_mall_delay_init_v1.
 * delayMillis is the threshold that MallAppStateListener compares time in the background against.
 */
package lib.novel.biz.config.model;

import lib.novel.biz.config.ABTestManager;

/** The mall's delayed first load for long-time users; off unless the experiment turns it on. */
public final class BookMallAbConfig {
    private final boolean enabled;
    private final long delayMillis;
    private final boolean appStateListenEnabled;

    public BookMallAbConfig(boolean enabled, long delayMillis, boolean appStateListenEnabled) {
        this.enabled = enabled;
        this.delayMillis = delayMillis;
        this.appStateListenEnabled = appStateListenEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public boolean isAppStateListenEnabled() {
        return appStateListenEnabled;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The experiment value; exposure only decides whether the read is recorded. */
        public static BookMallAbConfig get(boolean exposure) {
            // A fresh all-off default is built on each call: disabled, with a 0 ms delay and no
            // listening. It is what comes back when no override or stored value applies.
            return (BookMallAbConfig) ABTestManager.getABValue("book_mall_delay_init_v1", new BookMallAbConfig(false, 0L, false));
        }
    }
}
