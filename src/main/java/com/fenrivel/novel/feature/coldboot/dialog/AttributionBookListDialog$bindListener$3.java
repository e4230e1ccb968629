/*
 * Item click handler for the attribution book list dialog's RecyclerView. It looks up the clicked
 * book in the dialog adapter's data list. When a book is found, it reports it through ReportHelper
 * with the whole list attached and logs a click_book event. A popup_click event for the
 * first-launch book list is logged on every click.
 */
package com.fenrivel.novel.feature.coldboot.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener;

import shared.novel.app.data.model.book.BookItemModel;
import shared.novel.app.feature.ug.dialog.AttributionBookListDialog;
import shared.novel.app.report.ReportHelper;
import shared.novel.base.event.EventLogParams;
import lib.novel.base.report.EventReporter;
import shared.novel.base.report.ReportParams;

import java.util.List;

public final class AttributionBookListDialog$bindListener$3 extends RecyclerViewItemClickListener {
    public final AttributionBookListDialog dialog;

    public AttributionBookListDialog$bindListener$3(AttributionBookListDialog attributionBookListDialog, RecyclerView recyclerView) {
        super(recyclerView);
        this.dialog = attributionBookListDialog;
    }

    @Override // com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener
    public void onItemClick(View view, int i) {
        RecyclerHeaderFooterAdapter recyclerHeaderFooterAdapter = this.dialog.adapter;
        List dataList;
        BookItemModel bookItemModel;
        // If the adapter or its data list is null, the book stays null and only the popup event
        // below is sent.
        if (recyclerHeaderFooterAdapter != null && (dataList = recyclerHeaderFooterAdapter.dataList) != null) {
            bookItemModel = (BookItemModel) dataList.get(i);
        } else {
            bookItemModel = null;
        }
        ReportParams reportParams = new ReportParams();
        reportParams.extras.put("module_name", "first_launch");
        reportParams.extras.put("is_inter_feed", "0");
        // Genre is put as null when no book was resolved, so the params still carry the key.
        reportParams.extras.put("genre", bookItemModel != null ? Integer.valueOf(bookItemModel.genre) : null);
        if (bookItemModel != null) {
            ReportHelper reportHelper = ReportHelper.INSTANCE;
            Context context = this.dialog.getContext();
            String bookId = bookItemModel.bookId;
            Integer genre = bookItemModel.genre;
            RecyclerHeaderFooterAdapter recyclerHeaderFooterAdapter2 = this.dialog.adapter;
            // Passes the string "ug", the book's genre and the adapter's current list, or null if
            // the adapter is no longer set.
            ReportHelper.report(reportHelper, context, bookId, reportParams, "ug", 0, 0, false, genre, null, null, false, recyclerHeaderFooterAdapter2 != null ? recyclerHeaderFooterAdapter2.dataList : null, null, null, null, 30576);
            String clickedBookId = bookItemModel.bookId;
            int clickedGenre = bookItemModel.genre;
            EventLogParams clickParams = new EventLogParams();
            clickParams.put("book_id", clickedBookId);
            clickParams.put("module_name", "first_launch");
            // Genre is logged as text; for example, genre 3 becomes "3".
            clickParams.put("genre", String.valueOf(clickedGenre));
            EventReporter.report("click_book", clickParams);
        }
        // Sent whether or not a book was found, so every click counts as a book-list popup click.
        EventLogParams popupParams = new EventLogParams();
        popupParams.put("type", "first_launch");
        popupParams.put("popup_type", "first_launch");
        popupParams.put("sub_type", "book_list");
        popupParams.put("clicked_content", "book");
        EventReporter.report("popup_click", popupParams);
    }
}
