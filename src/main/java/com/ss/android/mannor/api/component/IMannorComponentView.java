/*
 * Lets a component push a named event with a payload to its view and reach the Android View behind
 * it. DefaultImpls drops events and reports no view.
 */
package com.ss.android.mannor.api.component;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public interface IMannorComponentView {
    public void sendEvent(String eventName, Object params);

    public View realView();

    public final class DefaultImpls {
        public static void sendEvent(IMannorComponentView $this, String eventName, Object params) {
            // A null event name throws; any other event is discarded.
            Intrinsics.checkNotNullParameter(eventName, "eventName");
        }

        public static View realView(IMannorComponentView $this) {
            // Returning null means no backing View exists.
            return null;
        }
    }
}
