/*
 * Each constant starts at its constructor value. setEnable changes it for the whole process, and
 * volatile makes the change visible at once to readers on other threads.
 */
package lib.novel.biz.feature.flag;

/** Product features this build turns on or off. */
public enum FeatureSwitch {
    SEARCH_FUNCTION(true),
    DISLIKE_FUNCTION(true),
    DRAMA_DEFAULT(false),
    BOOK_COVER_DRAMA_LOGO(true);

    private volatile boolean enable;

    FeatureSwitch(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
