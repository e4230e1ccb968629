/*
 * Immutable code and message; toString joins them as "code: message", so 3 and "No fill" give "3:
 * No fill", the text that log lines concatenating an error print.
 */
package shared.app.novel.ad.api;

/** Why an ad did not load or show. */
public final class AdError2 {
    public final int errorCode;
    public final String errorMsg;

    public AdError2(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMsg;
    }
}
