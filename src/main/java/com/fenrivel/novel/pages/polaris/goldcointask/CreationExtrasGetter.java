/*
 * Supplies the activity's default ViewModel creation extras as a zero-argument Kotlin function,
 * for use as the extras producer of a ViewModelLazy.
 */
package com.fenrivel.novel.pages.polaris.goldcointask;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final ComponentActivity activity;


    /**
     * Returns a property of this component.
     *
     * @returns the value of the property.
     */
    @Override
    public CreationExtras invoke() {
        // The extras are read from the activity on every call rather than cached.
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }

    public CreationExtrasGetter(Function0 extrasProducer, ComponentActivity componentActivity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = componentActivity;
    }
}
