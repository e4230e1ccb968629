/*
 * A runnable that shows the offer wall's loading for a session. It makes the loading the first
 * time it runs.
 */
package lib.app.novel.pages.polaris.offerwall;

import com.fenrivel.novel.pages.polaris.offerwall.OfferWall;

import lib.app.novel.advert.ui.loading.LoadingController;

/** Shows the offer wall's loading for an opening session. */
public final class ShowLoadingTask implements Runnable {
    private final OfferWall offerWall;
    private final String sessionId;
    private final String name;

    public ShowLoadingTask(OfferWall offerWall, String sessionId, String name) {
        this.offerWall = offerWall;
        this.sessionId = sessionId;
        this.name = name;
    }

    @Override
    public void run() {
        // The loading is made once on the offer wall's activity and kept in loadingHelper. The
        // hide and fail tasks reuse it later.
        if (offerWall.loadingHelper == null) {
            offerWall.loadingHelper = new LoadingController(offerWall.activity);
        }
        offerWall.loadingHelper.show();
    }

    @Override
    public String toString() {
        // Prints the name and session, for example "show(s1)".
        return name + "(" + sessionId + ")";
    }
}
