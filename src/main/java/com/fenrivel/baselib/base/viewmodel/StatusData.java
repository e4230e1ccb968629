/*
 * Wraps a Resource whose status code comes from the chosen Status, so the Resource's code and
 * state always agree; the Throwable is kept only in this subclass, next to Resource's data and
 * message.
 */
package com.fenrivel.baselib.base.viewmodel;

import shared.app.base.data.resource.Resource;

/** A load's outcome as a page posts it: its status, its data, and any error message or cause. */
public class StatusData<T> extends Resource<T> {
    public enum Status {
        SUCCESS(Resource.SUCCESS),
        ERROR(Resource.ERROR),
        LOADING(Resource.LOADING);

        final int code;

        Status(int code) {
            this.code = code;
        }
    }

    public final Status state;
    public final Throwable error;

    public StatusData(Status state, T data, String message, Throwable error) {
        super(state.code, data, message);
        this.state = state;
        this.error = error;
    }
}
