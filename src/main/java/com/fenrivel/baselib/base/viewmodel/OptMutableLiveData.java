/*
 * The choice is fixed per instance by the constructor flag. Off the main thread, or when the flag
 * is false, postValue keeps LiveData's usual path, where several posts made before the main thread
 * runs deliver only the last.
 */
package com.fenrivel.baselib.base.viewmodel;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data that, when optimised, sets a value posted from the main thread at once instead of on
 * the next main-thread turn.
 */
public class OptMutableLiveData<T> extends MutableLiveData<T> {
    private final boolean optimized;

    public OptMutableLiveData(boolean optimized) {
        this.optimized = optimized;
    }

    @Override
    public void postValue(T value) {
        if (optimized && Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            super.postValue(value);
        }
    }
}
