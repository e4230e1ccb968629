/*
 * Zero-argument function that finds the delete icon (R.id.iv_delete) in the captured row view.
 * HistoryRecordViewHolder wraps it in a Lazy, so the lookup runs on first use.
 */
package com.fenrivel.novel.pages.search.holder;

import com.fenrivel.novel.R;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteIconFinder extends Lambda implements Function0 {
    public final View $this_run;

    public DeleteIconFinder(View $receiver) {
        super(0);
        this.$this_run = $receiver;
    }

    @Override
    public final ImageView invoke() {
        return (ImageView)this.$this_run.findViewById(R.id.iv_delete);
    }
}
