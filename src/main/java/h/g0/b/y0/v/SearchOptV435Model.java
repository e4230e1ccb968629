/*
 * Holds the experiment's optType, fixed at construction.
 */
package h.g0.b.y0.v;

/**
 * Experiment search_opt_v435 of the search bar. optType 0: the action text closes the page and
 * the bar has no search icon; 1 (the default): the action text searches, the bar has its search
 * icon and the results their filter entry; 2: as 1, and the keyboard opens by itself.
 */
public final class SearchOptV435Model {
    public static final int DEFAULT_OPT_TYPE = 1;

    private final int optType;

    /** Bit 1 of mask gives optType its default. */
    public SearchOptV435Model(int optType, int mask) {
        // Only the lowest bit of mask is tested: optType 2 with mask 3 gives 1, and with mask 2
        // stays 2. Any other optType value passes through unchecked.
        this.optType = (mask & 1) != 0 ? DEFAULT_OPT_TYPE : optType;
    }

    public int getOptType() {
        return optType;
    }
}
