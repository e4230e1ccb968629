/*
 * Wraps one Activity in a zero-argument Kotlin function that returns it on every invoke;
 * CloseBannerFragment hands it to a ReferenceDelegate.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl.closebanner;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final Activity activity;


    public ActivityProvider(Activity activity) {
        super(0);
        this.activity = activity;
    }

            @Override
        public Object invoke() {
            return this.activity;
        }
}
