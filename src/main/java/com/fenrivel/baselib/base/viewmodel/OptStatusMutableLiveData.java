/*
 * Works like OptMutableLiveData but for a load's Resource: with the flag on, a status posted from
 * the main thread reaches observers before postValue returns, so it cannot fall behind a setValue
 * made later on the main thread.
 */
package com.fenrivel.baselib.base.viewmodel;

import android.os.Looper;

import shared.app.base.data.resource.Resource;

/**
 * Status live data that, when optimised, sets a value posted from the main thread at once instead
 * of on the next main-thread turn.
 */
public class OptStatusMutableLiveData<T> extends StatusMutableLiveData<T> {
    private final boolean optimized;

    public OptStatusMutableLiveData(boolean optimized) {
        this.optimized = optimized;
    }

    @Override
    public void postValue(Resource<T> value) {
        if (optimized && Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            super.postValue(value);
        }
    }
}
