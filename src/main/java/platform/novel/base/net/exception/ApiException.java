/*
 * Unchecked, so callers need not declare it; the message is read with getMessage.
 */
package platform.novel.base.net.exception;

/** A failed server or store call: its error code, a finer sub-code, and the message. */
public class ApiException extends RuntimeException {
    private final int errorCode;
    private final int subErrorCode;

    public ApiException(int errorCode, String message) {
        // The sub-code is 0 when only a code is given.
        this(errorCode, 0, message);
    }

    public ApiException(int errorCode, int subErrorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }

    public int errorCode() {
        return errorCode;
    }

    public int subErrorCode() {
        return subErrorCode;
    }
}
