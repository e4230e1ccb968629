/*
 * Carries either loaded data or the throwable that ended the load, and can be built only through
 * success and failure.
 */
package shared.novel.base.event.result;

/** The outcome of a load: its data, or the error that stopped it. */
public final class DataResult<T> {
    public final T data;
    public final Throwable error;

    private DataResult(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public static <T> DataResult<T> success(T data) {
        return new DataResult<>(data, null);
    }

    public static <T> DataResult<T> failure(Throwable error) {
        return new DataResult<>(null, error);
    }

    /**
     * Decided by error alone, so success(null) still counts as a success whose data is null.
     */
    public boolean isSuccess() {
        return error == null;
    }
}
