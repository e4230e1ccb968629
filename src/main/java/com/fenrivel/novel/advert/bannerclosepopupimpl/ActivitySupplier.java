/*
 * Wraps one Activity as a no-argument Kotlin function whose invoke returns it, so
 * PrivilegeListener's LazyRef can supply it.
 */
package com.fenrivel.novel.advert.bannerclosepopupimpl;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivitySupplier extends Lambda implements Function0 {
    public final Activity activity;

    @Override
    public Object invoke() {
        return this.activity;
    }

    public ActivitySupplier(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
