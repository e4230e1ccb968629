/*
 * Carries the server's error code next to its message; getErrorCode and getErrorMessage return
 * what the constructor was given, and being unchecked it needs no throws clause.
 */
package com.fenrivel.baselib.net.exception;

/** An answer of the API server that carries an error code instead of data. */
public class ApiException extends RuntimeException {
    public final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
