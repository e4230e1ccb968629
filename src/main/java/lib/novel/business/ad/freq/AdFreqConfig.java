/*
 * Wraps one immutable frequency value that is set at construction.
 */
package lib.novel.business.ad.freq;

/** How often an ad placement may be offered: at most once in this many seconds. */
public class AdFreqConfig {
    /**
     * No range check is made, so zero or negative values are kept as given.
     */
    private final long frequency;

    public AdFreqConfig(long frequency) {
        this.frequency = frequency;
    }

    public long getFrequency() {
        return frequency;
    }
}
