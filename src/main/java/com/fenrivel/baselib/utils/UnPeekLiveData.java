/*
 * Counts every value set and gives each observer a wrapper that remembers the count when it began,
 * delivering only once the count has moved past it. wrappers maps each original observer to its
 * wrapper so that removal can find it.
 */
package com.fenrivel.baselib.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * LiveData for events: an observer gets only the values set after it began to observe, never the
 * one that was there before (no replay on subscribe or on a lifecycle restart).
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {
    private volatile int version;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new ConcurrentHashMap<>();

    @Override
    public void setValue(T value) {
        // postValue ends in setValue on the main thread, so posted values are counted too.
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            // When LiveData removes observers by owner it passes the wrapper itself; this drops
            // the map entry whose value is that wrapper.
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : (Observer<T>) observer);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        final int seen = version;
        Observer<T> wrapper = new Observer<T>() {
            private int delivered = seen;

            @Override
            public void onChanged(T value) {
                // Example: an observer added at count 2 skips the replay of the current value; the
                // next setValue makes 3 and is delivered; a replay on restart finds the count
                // still at 3 and is skipped.
                if (version > delivered) {
                    delivered = version;
                    observer.onChanged(value);
                }
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
