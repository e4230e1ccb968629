/*
 * The base class holds the data and the error, and judges success by whether error is null. Its
 * static helpers and Companion all build Resource instances, so the two classes depend on each
 * other.
 */
package shared.app.base.event.result;

import shared.app.base.data.resource.Resource;

/**
 * The outcome of a load as the comment pages observe it: its data, or the error that ended it.
 * Each result made here is a {@link Resource}, so a status live data can carry it.
 */
public abstract class LiveResult<T> {
    public static final Companion Companion = new Companion();

    public final T data;
    public final Throwable error;

    protected LiveResult(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    /**
     * Resource overrides this check and the next, so for a Resource the status decides, not the
     * error.
     */
    public boolean isSuccess() {
        return error == null;
    }

    public boolean isFailed() {
        return error != null;
    }

    public static <T> Resource<T> success(T data) {
        return Resource.success(data);
    }

    public static final class Companion {
        private Companion() {
        }

        public <T> Resource<T> success(T data) {
            return Resource.success(data);
        }

        public <T> Resource<T> of(T data) {
            return Resource.success(data);
        }

        /**
         * The message comes from the error. failed(null) passes a null message and a null error to
         * Resource, which then makes new Exception("null"), so the result still reports failure.
         */
        public <T> Resource<T> failed(Throwable error) {
            return new Resource<>(Resource.ERROR, null, error != null ? error.getMessage() : null, error);
        }
    }
}
