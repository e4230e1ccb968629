/*
 * Keeps one object reference and hands it out on request until release clears it, after which
 * provideInstance returns null.
 */
package com.ss.android.mannor.api.bridgecontext;

public final class ContextHolder<T> implements IContextProvider<T> {

    private T ref;

    @Override // com.ss.android.mannor.api.bridgecontext.IContextProvider
    public void release() {
        this.ref = null;
    }

    @Override // com.ss.android.mannor.api.bridgecontext.IContextProvider
    public T provideInstance() {
        return this.ref;
    }

    public ContextHolder(T t) {
        this.ref = t;
    }
}
