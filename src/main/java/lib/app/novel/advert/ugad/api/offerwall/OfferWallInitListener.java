/*
 * Tells whether the offer wall service connected.
 */
package lib.app.novel.advert.ugad.api.offerwall;

/** Whether the offer wall service connected. */
public interface OfferWallInitListener {
    void onConnectSuccess();

    void onConnectFailure();
}
