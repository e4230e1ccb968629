/*
 * Zero-argument function that returns the divider view (R.id.view_divide) from the captured row
 * view; HistoryRecordViewHolder uses it lazily to resize the divider.
 */
package com.fenrivel.novel.pages.search.holder;

import com.fenrivel.novel.R;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DividerViewFinder extends Lambda implements Function0 {
    public final View $this_run;

    public DividerViewFinder(View $receiver) {
        super(0);
        this.$this_run = $receiver;
    }

    @Override
    public final View invoke() {
        return this.$this_run.findViewById(R.id.view_divide);
    }
}
