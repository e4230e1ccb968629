// Stand-in for the Loki component SDK's API (the maker's ad component engine, not served): the
// types that host bridge methods and components are written against.
package com.bytedance.ies.android.loki_api;

import com.bytedance.ies.android.loki_api.event.ILokiBus;
import com.bytedance.ies.android.loki_api.event.ILokiEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The component engine's entry point; the stand-in renders no components. */
public final class Loki {
    public static final Loki INSTANCE = new Loki();

    private Loki() {
    }

    /** A bus that hands each posted event to the subscribers that are consumers of events. */
    public ILokiBus createLokiBus() {
        return new ILokiBus() {
            private final List<Object> subscribers = new CopyOnWriteArrayList<>();

            @Override
            @SuppressWarnings("unchecked")
            public void postEvent(ILokiEvent<?> event) {
                for (Object subscriber : subscribers) {
                    if (subscriber instanceof Consumer) {
                        ((Consumer<ILokiEvent<?>>) subscriber).accept(event);
                    }
                }
            }

            @Override
            public void register(Object subscriber) {
                subscribers.add(subscriber);
            }

            @Override
            public void unregister(Object subscriber) {
                subscribers.remove(subscriber);
            }
        };
    }
}
