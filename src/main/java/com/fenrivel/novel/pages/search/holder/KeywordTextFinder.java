/*
 * Zero-argument function that returns the keyword TextView (R.id.tv_keyword) from the captured row
 * view; HistoryRecordViewHolder uses it lazily to show the query.
 */
package com.fenrivel.novel.pages.search.holder;

import com.fenrivel.novel.R;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeywordTextFinder extends Lambda implements Function0 {
    public final View $this_run;

    public KeywordTextFinder(View $receiver) {
        super(0);
        this.$this_run = $receiver;
    }

    @Override
    public final TextView invoke() {
        return (TextView)this.$this_run.findViewById(R.id.tv_keyword);
    }
}
