// Stand-in for the Loki component SDK's API (the maker's ad component engine, not served): the
// types that host bridge methods and components are written against.
package com.bytedance.ies.android.loki_api.event;

/** The event bus between a host and its components. */
public interface ILokiBus {
    void postEvent(ILokiEvent<?> event);

    void register(Object subscriber);

    void unregister(Object subscriber);
}
