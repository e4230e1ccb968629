/*
 * Passes all arguments to the parent and also keeps errorType in a field of that name for the
 * search page.
 */
package h.g0.a.e.h;

/** A load's outcome as the search page reads it: the error message is its error type. */
public class Resource<T> extends app.core.base.model.resource.Resource<T> {
    public final String errorType;

    public Resource(Status state, T data, String errorType, Object extra) {
        super(state, data, errorType, extra);
        this.errorType = errorType;
    }
}
