/*
 * Holds the test's parsed fields; only enable is read, through isEnable.
 */
package lib.novel.base.config.model;

/** The value of the "low_user_lt_promote_test" setting as its reader parses it from JSON: whether the low-use promote test protects chapters from ads. */
public class LowUserLtPromoteTestModel {
    /**
     * Gson can fill these private fields by name although there are no setters.
     */
    private boolean enable;

    /** The test's group; the default the callers give is 1, and nothing reads it yet. */
    private int group;

    public LowUserLtPromoteTestModel(boolean enable, int group) {
        this.enable = enable;
        this.group = group;
    }

    public boolean isEnable() {
        return enable;
    }
}
