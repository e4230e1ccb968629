/*
 * A single callback with no arguments, called when the visible tab's list stops scrolling.
 */
package app.novel.main.pages.scroll;

/** Told when the visible mall tab's list stops scrolling. */
public interface ScrollStopListener {
    void onScrollStop();
}
