// Stand-in for the Loki component SDK's API (the maker's ad component engine, not served): the
// types that host bridge methods and components are written against.
package com.bytedance.ies.android.loki_api.event;

/** An event sent over a component bus, carrying one value. */
public abstract class ILokiEvent<T> {
    public abstract T getValue();
}
