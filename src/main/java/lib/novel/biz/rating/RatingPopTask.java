/*
 * A pop-up slot named rating that inherits the default show and finishes at once.
 */
package lib.novel.biz.rating;

import lib.novel.biz.popup.PopTask;

/** The store rating pop-up slot; nothing in this build fills it. */
public final class RatingPopTask extends PopTask {
    @Override
    public String getName() {
        return "rating";
    }
}
