/*
 * A plain value that pairs an error code with a message; toString prints both, for example
 * AdError(3, timeout).
 */
package common.novel.biz.feature.ad;

/** Why an ad did not load or show. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
