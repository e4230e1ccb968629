/*
 * Registry that maps a class to the provider of its instance, so bridge methods can look up shared
 * objects by type. registerHolder wraps a plain value in a ContextHolder. A lookup returns null
 * when nothing is registered for that class or when the stored object does not fit it.
 */
package com.ss.android.mannor.api.bridgecontext;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MannorContextProviderFactory {
    private final Map<Class<?>, IContextProvider<?>> providers = new LinkedHashMap<>();

    private final <T> void registerProvider(Class<T> cls, IContextProvider<? extends T> iContextProvider) {
        IContextProvider<?> iContextProvider2 = this.providers.get(cls);
        // Release the previous provider unless the same instance is registered again
        if (iContextProvider2 != null && iContextProvider2 != iContextProvider) {
            iContextProvider2.release();
        }
        this.providers.put(cls, iContextProvider);
    }

    @SuppressWarnings("unchecked")
    public final <T> T provideInstance(Class<T> cls) {
        IContextProvider<?> iContextProvider = this.providers.get(cls);
        if (iContextProvider != null) {
            Object provideInstance = iContextProvider.provideInstance();
            // This runtime check guards the unchecked cast. For example, a provider stored under
            // String.class that yields an Integer makes the lookup return null instead of
            // throwing.
            if (provideInstance != null && cls.isAssignableFrom(provideInstance.getClass())) {
                return (T) provideInstance;
            }
        }
        return null;
    }

    public final <T> void registerHolder(Class<T> cls, T t) {
        registerProvider(cls, new ContextHolder<>(t));
    }

    public final void removeAll() {
        // Drops every mapping without calling release on the providers.
        this.providers.clear();
    }
}
