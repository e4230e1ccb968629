/*
 * A Resource that keeps a typed Status and an extra object alongside the base class's int code,
 * data and message.
 */
package app.core.base.model.resource;

/**
 * The outcome of a mall load as its live data carries it: the status, the data, an error message,
 * and the request's track mark as extra.
 */
public class Resource<T> extends shared.app.base.data.resource.Resource<T> {
    public enum Status {
        /**
         * Each status passes the base class's matching constant, so the inherited code always
         * agrees with state.
         */
        SUCCESS(shared.app.base.data.resource.Resource.SUCCESS),
        ERROR(shared.app.base.data.resource.Resource.ERROR),
        LOADING(shared.app.base.data.resource.Resource.LOADING);

        final int code;

        Status(int code) {
            this.code = code;
        }
    }

    public final Status state;
    public final Object extra;

    public Resource(Status state, T data, String message, Object extra) {
        super(state.code, data, message);
        this.state = state;
        this.extra = extra;
    }

    public boolean isFailure() {
        return state == Status.ERROR;
    }

    /**
     * Only ERROR counts here, the same check as isFailure; LOADING and SUCCESS are neither.
     */
    public boolean isError() {
        return isFailure();
    }
}
