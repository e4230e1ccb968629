/*
 * Abstract LinearLayout base for a load-failure view whose show, hide, text and callback hooks do
 * nothing by default. Its shorter constructors reach the three-argument one through a mask-based
 * constructor that fills in omitted arguments.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class ICustomLoadFailView extends LinearLayout {

    public void hideLoadFail() {
    }

    public void setLoadFailButtonText(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
    }

    public void setLoadFailCallback(LoadFailCallback loadFailCallback) {
    }

    public void setLoadFailText(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
    }

    public void showLoadFail() {
    }

    public ICustomLoadFailView(Context context) {
        this(context, null, 0, 6);
    }

    public ICustomLoadFailView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }

    public ICustomLoadFailView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }

    public interface LoadFailCallback {
        void onCancel();

        void onRetry();
    }

    /**
     * Bit 2 of i2 replaces attributeSet with null, and bit 4 replaces i with 0. For example, the
     * one-argument constructor passes 6, so both fall back to null and 0, while the two-argument
     * one passes 4 and keeps its attributeSet.
     */
    public /* synthetic */ ICustomLoadFailView(Context context, AttributeSet attributeSet, int i, int i2) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
