/*
 * Turns a creation-status choice into a new search and an analytics event. The fragment builds it
 * as the callback for its creation-status dialog. Each call stores the status on the fragment,
 * reruns the search for the current input text and reports which status button was clicked.
 */
package com.fenrivel.novel.pages.search;

import android.text.Editable;
import android.widget.EditText;

import com.fenrivel.novel.rpc.model.NovelCreationStatus;

import e.books.reading.apps.databinding.FragmentBooksearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
public final class CreationStatusCallback extends Lambda implements Function1 {
    public final SearchFragment fragment;

    /**
     * The arity 1 given to Lambda matches Function1, which takes the one chosen status.
     */
    public CreationStatusCallback(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String str;
        NovelCreationStatus novelCreationStatus = (NovelCreationStatus) obj;
        SearchFragment searchFragment = this.fragment;
        // The status is stored before the search runs because performSearch hands
        // fragment.creationStatus to the view model.
        searchFragment.creationStatus = novelCreationStatus;
        FragmentBooksearchBinding fragmentBooksearchBinding = searchFragment.viewBinding;
        if (fragmentBooksearchBinding != null) {
            EditText editText = fragmentBooksearchBinding.searchInput;
            if (editText != null) {
                Editable editable = editText.getText();
                if (editable != null) {
                    String query = editable.toString();
                    if (query != null) {
                        // Mask 120 applies the defaults for offset, load-more, wrong query and
                        // show-result, so this is a fresh first-page search.
                        SearchFragment.performSearch$default(this.fragment, query, "input", "clks###", 0, false, null,
                                false, 120);
                    }
                }
            }
        }
        EventParams d = this.fragment.getFragmentPageRecorder().buildEventParams("tab_name");
        // The branches map a status to the button_name value. For example, TodayUpdate gives
        // "daily_updates", while null, All and any other value give "all".
        if (novelCreationStatus == null) {
            str = "all";
        } else if (novelCreationStatus == NovelCreationStatus.End) {
            str = "completed";
        } else if (novelCreationStatus == NovelCreationStatus.Loading) {
            str = "ongoing";
        } else if (novelCreationStatus == NovelCreationStatus.TodayUpdate) {
            str = "daily_updates";
        } else {
            str = "all";
        }
        d.putString("button_name", str);
        d.putString("module_name", "search_result");
        d.putString("button_dimension", "update_status");
        EventReporter.report("click_filter_button", d);
        return Unit.INSTANCE;
    }
}
