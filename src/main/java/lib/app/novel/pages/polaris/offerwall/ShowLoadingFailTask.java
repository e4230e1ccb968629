/*
 * A runnable that ends an offer wall session's loading with a failure message.
 */
package lib.app.novel.pages.polaris.offerwall;

import com.fenrivel.novel.pages.polaris.offerwall.OfferWall;

/** The offer wall could not open for a session: the loading goes with a message. */
public final class ShowLoadingFailTask implements Runnable {
    private final OfferWall offerWall;
    private final String sessionId;
    private final String name;

    public ShowLoadingFailTask(OfferWall offerWall, String sessionId, String name) {
        this.offerWall = offerWall;
        this.sessionId = sessionId;
        this.name = name;
    }

    @Override
    public void run() {
        // Without a loading nothing runs, so no message is shown either.
        if (offerWall.loadingHelper != null) {
            offerWall.loadingHelper.showFail();
        }
    }

    @Override
    public String toString() {
        // Prints the name and session, for example "fail(s1)".
        return name + "(" + sessionId + ")";
    }
}
