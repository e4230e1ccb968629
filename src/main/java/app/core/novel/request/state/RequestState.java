/*
 * Plain mutable state with no synchronization. handled starts false, error starts null, and
 * onError only stores the throwable without touching handled.
 */
package app.core.novel.request.state;

/** What a request is for, and whether its answer was already taken. */
public class RequestState {
    /** Set once an answer of this request has been handled. */
    public boolean handled;
    /** Why the request failed, once it did. */
    public Throwable error;

    public void onError(Throwable error) {
        this.error = error;
    }
}
