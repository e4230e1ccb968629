/*
 * Kotlin Function0 that gives ViewModelLazy the activity's ViewModelStore, so the
 * BridgeModuleToPolarisPageViewModel that OfferWall uses lives in the activity's own store and is
 * shared through it.
 */
package com.fenrivel.novel.pages.polaris.offerwall;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        // super(0) declares zero arity, matching Function0.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
