/*
 * Holds an offer wall failure's code and message and cannot be changed once made.
 */
package lib.app.novel.advert.ugad.api.offerwall;

/** Why an offer wall request failed. */
public final class OfferWallError {
    public final int code;
    public final String message;

    public OfferWallError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // For code 3 and message "timeout" this gives "OfferWallError(3, timeout)".
        return "OfferWallError(" + code + ", " + message + ")";
    }
}
