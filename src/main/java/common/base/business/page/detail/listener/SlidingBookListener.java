/*
 * Callbacks for the selection and colouring of books in a sliding strip of covers. A listener
 * implements the two book-level methods. The strip's own names, onTabChanged and onTabStyleUpdate,
 * forward to those methods with the same arguments in the same order. Overriding one of the
 * defaults replaces that forwarding.
 */
package common.base.business.page.detail.listener;

import android.graphics.drawable.Drawable;

/** Hears which cover of the sliding book strip is selected, with the colours of that book. */
public interface SlidingBookListener {
    /**
     * lastPosition is the book selected before and currentPosition the book selected now; the four
     * drawables and two colours belong to the newly selected book.
     */
    void onBookSelected(int lastPosition, int currentPosition, Drawable headerBg, Drawable contentBg, Drawable gradientBg,
            Drawable arrowBg, int tabSelectedColor, int gradientColor);

    /** The colours of the book at the position were worked out from its cover. */
    void onLayoutBgChanged(int position, Drawable headerBg, Drawable contentBg, Drawable gradientBg, Drawable arrowBg,
            int tabSelectedColor, int gradientColor);

    /** The strip's name for a selection. */
    default void onTabChanged(int lastPosition, int currentPosition, Drawable headerBg, Drawable contentBg, Drawable gradientBg,
            Drawable arrowBg, int tabSelectedColor, int gradientColor) {
        onBookSelected(lastPosition, currentPosition, headerBg, contentBg, gradientBg, arrowBg, tabSelectedColor, gradientColor);
    }

    /** The strip's name for new colours. */
    default void onTabStyleUpdate(int position, Drawable headerBg, Drawable contentBg, Drawable gradientBg, Drawable arrowBg,
            int tabSelectedColor, int gradientColor) {
        onLayoutBgChanged(position, headerBg, contentBg, gradientBg, arrowBg, tabSelectedColor, gradientColor);
    }
}
