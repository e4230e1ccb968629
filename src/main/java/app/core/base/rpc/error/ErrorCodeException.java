/*
 * An unchecked exception that carries an int error code beside its message, readable through the
 * public code field.
 */
package app.core.base.rpc.error;

/** A request failed with the app's error code, before or after reaching the server. */
public class ErrorCodeException extends RuntimeException {
    public final int code;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
