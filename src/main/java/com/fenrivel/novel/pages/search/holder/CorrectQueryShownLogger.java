/*
 * Reports a show_correct_query event for one correction suggestion when invoked.
 * SearchCorrectQueryHolder hands it to a pre-draw listener for items not yet shown.
 */
package com.fenrivel.novel.pages.search.holder;

import app.common.util.helper.FieldUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CorrectQueryShownLogger extends Lambda implements Function0 {
    public final SearchCorrectQueryHolder.CorrectQueryData data;

    public CorrectQueryShownLogger(SearchCorrectQueryHolder.CorrectQueryData data) {
        super(0);
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        SearchCorrectQueryHolder.CorrectQueryData correctQueryData = this.data;
        String inputText = correctQueryData.inputText;
        // Passes correct_query with the suggested text, input_query with the typed text, and the
        // event name show_correct_query.
        FieldUtils.reportEvent("correct_query", correctQueryData.correctText, "input_query", inputText, "show_correct_query");
        return Unit.INSTANCE;
    }
}
