/*
 * A callback through which a mall tab reports its load-more state, one of five enum values.
 */
package lib.novel.biz.pages.bookmall.tab;

/** Told when a mall tab's load-more state changes. */
public interface TabLoadStatus {
    enum State {
        UNKNOWN, LOADING, LOAD_SUCCESS, LOAD_ERROR, LOAD_DONE
    }

    void onLoadStateChanged(State state);
}
