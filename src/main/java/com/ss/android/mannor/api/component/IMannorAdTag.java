/*
 * Supplies an ad tag as a ReplacementSpan, which draws in place of a text range.
 */
package com.ss.android.mannor.api.component;

import android.text.style.ReplacementSpan;

public interface IMannorAdTag {
    public ReplacementSpan getTagSpan();
}
