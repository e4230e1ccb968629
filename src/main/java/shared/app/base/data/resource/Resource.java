/*
 * Adds an int status to LiveResult. SUCCESS and ERROR drive isSuccess and isFailed, and LOADING
 * makes neither true. An error status always ends with a non-null error, even when the caller
 * supplies none.
 */
package shared.app.base.data.resource;

import shared.app.base.event.result.LiveResult;

/** The outcome of a load: success with its data, or an error with a message and any data kept. */
public class Resource<T> extends LiveResult<T> {

    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public static final int LOADING = 2;

    public final int status;
    public final String message;

    public Resource(int status, T data, String message) {
        this(status, data, message, null);
    }

    /** An error without a cause gets one made of its message. */
    public Resource(int status, T data, String message, Throwable error) {
        // For ERROR with no cause, the message is wrapped in an Exception, so error("timeout", d)
        // gets an Exception saying timeout, and a null message gives the text "null". Other
        // statuses keep the error they are given, even null.
        super(data, status == ERROR && error == null ? new Exception(String.valueOf(message)) : error);
        this.status = status;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(ERROR, data, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(LOADING, data, null);
    }

    /**
     * This overrides the error-based check. A SUCCESS built through the four-argument constructor
     * with an error still reports success, and a LOADING resource is neither a success nor a
     * failure.
     */
    @Override
    public boolean isSuccess() {
        return status == SUCCESS;
    }

    @Override
    public boolean isFailed() {
        return status == ERROR;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Resource{status=" + status + ", data=" + data + ", message=" + message + "}";
    }
}
