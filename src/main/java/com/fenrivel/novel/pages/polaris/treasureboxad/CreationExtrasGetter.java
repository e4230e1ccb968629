/*
 * Supplies the activity's default CreationExtras each time it is invoked, acting as the extras
 * producer that HubAdTreasureBoxAdapter passes to ViewModelLazy. The first constructor argument is
 * not stored. The Kotlin not-null check throws if the activity returns null.
 */
package com.fenrivel.novel.pages.polaris.treasureboxad;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0{
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }

    public CreationExtrasGetter(Function0 $extrasProducer, ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
