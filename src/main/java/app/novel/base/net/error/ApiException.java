/*
 * An unchecked exception, so it passes through Rx chains and lambdas without being declared; code
 * is public and final.
 */
package app.novel.base.net.error;

/** A request the server answered with an error code. */
public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
