/*
 * Reports a "slide_arrow" click for horizontal search rows. bindCellClickListener stores it in the
 * holder's clickReporter, together with that bind's cell and recorder. Invoking it builds the
 * "click_search_result" event from selected recorder fields plus the cell's query and name. Cells
 * of other types send nothing.
 */
package com.fenrivel.novel.pages.search.holder;

import app.common.view.ext.ViewUtils;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import com.fenrivel.baselib.report.PageRecorder;
import app.core.novel.bookmall.model.cell.BookMallData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SlideArrowClickCallback extends Lambda implements Function0 {
    BaseSearchHolder holder;
    BookMallData cell;
    PageRecorder recorder;

    public SlideArrowClickCallback(BookMallData cell, BaseSearchHolder holder, PageRecorder recorder) {
        super(0);
        this.cell = cell;
        this.holder = holder;
        this.recorder = recorder;
    }

    @Override
    public Object invoke() {
        // These are the same two cell types that get the "see_more" or "slide" report in the cell
        // click listener, so all three click types share one event layout.
        if (cell instanceof SearchHorizonListItemHolder.HorizonCellData || cell instanceof SearchCategoryHorizonListItemHolder.HorizonItemData) {
            cell.getCellEngName();
            String input_query = cell.getSearchInputQuery();
            String classification_name = cell.getCellEngName();
            String type = holder.getSearchType();
            String clickType = "slide_arrow";
            // Only the listed keys are copied from the recorder. Values set at bind time, such as
            // the card id, are therefore not part of this event.
            EventParams eventParams = ViewUtils.toEventParams(recorder, "tab_name", "position", "subtab_name",
                    "filter_name", "update_status", "pattern", "click_area", "history_rank");
            eventParams.putString("module_name", "search_result");
            eventParams.put("input_query", input_query);
            eventParams.put("clicked_content", "classification_more");
            eventParams.put("classification", classification_name);
            eventParams.putString("click_type", clickType);
            eventParams.putString("type", type);
            EventReporter.report("click_search_result", eventParams);
        }
        // Returns Unit whether or not anything was reported.
        return Unit.INSTANCE;
    }
}
