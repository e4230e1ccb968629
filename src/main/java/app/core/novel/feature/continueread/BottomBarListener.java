/*
 * One callback that tells a page when the continue reading bar is shown or hidden.
 */
package app.core.novel.feature.continueread;

/** Told when the continue reading bar comes on screen (true) or goes (false), so a page can keep its bottom clear. */
public interface BottomBarListener {
    void onBottomPaddingChanged(boolean barShown);
}
