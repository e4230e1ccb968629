/*
 * The events a shown ad reports back: shown, clicked, reward earned, failure to show with code and
 * message, and dismissal.
 */
package common.novel.biz.feature.ad.callback;

/** What a shown ad tells its caller. */
public interface AdShowCallback {
    void onAdShowed(String id);

    void onAdClick(String adn);

    void onUserRewarded();

    void onAdFailedToShow(int errCode, String errMsg);

    void onAdDismiss();
}
