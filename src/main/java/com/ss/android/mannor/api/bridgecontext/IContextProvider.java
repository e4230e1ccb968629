/*
 * Contract for supplying an object on demand and for dropping it on release.
 */
package com.ss.android.mannor.api.bridgecontext;

public interface IContextProvider<T> {
    T provideInstance();

    void release();
}
