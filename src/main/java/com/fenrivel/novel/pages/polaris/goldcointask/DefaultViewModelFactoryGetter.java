/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument Kotlin function. A
 * ViewModelLazy uses it as its factory producer, so the ViewModel is built by that factory.
 */
package com.fenrivel.novel.pages.polaris.goldcointask;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;


    /**
     * Returns a property of this component.
     *
     * @returns the value of the property.
     */
    @Override
    public ViewModelProvider.Factory invoke() {
        // The factory is fetched on each invocation, so nothing is held beyond the activity
        // itself.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    public DefaultViewModelFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
