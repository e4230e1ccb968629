/*
 * A runnable that hides the offer wall's loading. Its name serves as its text form.
 */
package lib.app.novel.pages.polaris.offerwall;

import com.fenrivel.novel.pages.polaris.offerwall.OfferWall;

/** Takes the offer wall's loading away. */
public final class HideLoadingTask implements Runnable {
    private final OfferWall offerWall;
    private final String name;

    public HideLoadingTask(OfferWall offerWall, String name) {
        this.offerWall = offerWall;
        this.name = name;
    }

    @Override
    public void run() {
        // Does nothing when no loading has been made yet.
        if (offerWall.loadingHelper != null) {
            offerWall.loadingHelper.dismiss();
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
