/*
 * The callbacks of one offer wall opening: the request, its content, dismissal or cancel, and
 * reward, purchase or click actions.
 */
package lib.app.novel.advert.ugad.api.offerwall;

/** The life of one offer wall opening: request, content, show and dismiss, and what the user did. */
public interface OfferWallListener {
    /**
     * The request can succeed and still report that no content is available.
     */
    void onRequestSuccess(boolean isContentAvailable);

    void onRequestFailure(OfferWallError error);

    void onContentReady();

    void onContentShow();

    void onContentDismiss();

    void onCancel();

    void onRewardRequest(String itemId, int quantity);

    void onPurchaseRequest(String productId);

    void onClick();
}
