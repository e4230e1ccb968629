/*
 * Both fields are fixed at construction; the constructor does not check that success and error
 * agree.
 */
package lib.novel.base.event.result;

/** The outcome of a request: whether it succeeded, and its error when it did not. */
public final class RequestResult {
    public final boolean success;
    public final Throwable error;

    public RequestResult(boolean success, Throwable error) {
        this.success = success;
        this.error = error;
    }
}
