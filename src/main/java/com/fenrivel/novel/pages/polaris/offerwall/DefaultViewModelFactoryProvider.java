/*
 * Kotlin Function0 that returns the activity's default ViewModelProvider.Factory, read at each
 * invoke. OfferWall passes it to ViewModelLazy as the factory source for
 * BridgeModuleToPolarisPageViewModel.
 */
package com.fenrivel.novel.pages.polaris.offerwall;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        // super(0) sets the Lambda arity to zero, matching Function0.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
