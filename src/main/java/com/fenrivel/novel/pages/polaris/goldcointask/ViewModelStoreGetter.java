/*
 * Supplies the activity's ViewModelStore as a zero-argument Kotlin function, so a ViewModelLazy
 * keeps its ViewModel in that activity's store and shares it through that store.
 */
package com.fenrivel.novel.pages.polaris.goldcointask;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity activity;
    /**
     * Returns a property of this component.
     *
     * @returns the value of the property.
     */
    @Override
    public ViewModelStore invoke() {
        // The store is looked up from the activity on each call rather than cached.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
