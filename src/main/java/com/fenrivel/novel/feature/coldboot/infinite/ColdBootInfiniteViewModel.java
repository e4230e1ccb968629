/*
 * Holds the list pages that follow the attributed cell's first books. The loaded results go in
 * bookListLiveData, the paging position in bookListState, and the running request in
 * loadDisposable, which onCleared disposes when the ViewModel goes away.
 */
package com.fenrivel.novel.feature.coldboot.infinite;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenrivel.novel.feature.coldboot.model.UgBookCellModel;

import java.util.List;

import io.reactivex.disposables.Disposable;
import lib.novel.feature.growth.ug.UgManager;
import shared.novel.app.data.model.book.BookItemModel;
import shared.novel.app.feature.ug.infinite.BookListState;
import shared.novel.base.event.result.DataResult;

/** The pages of the infinite list after the cell's first books, and the request in flight. */
public final class ColdBootInfiniteViewModel extends ViewModel {
    public final MutableLiveData<DataResult<List<BookItemModel>>> bookListLiveData = new MutableLiveData<>();
    public final BookListState bookListState;
    public Disposable loadDisposable;

    public ColdBootInfiniteViewModel() {
        UgBookCellModel cell = UgManager.getInstance().bookCellModel;
        // Paging starts where the cell left off. A cell with hasMore true and nextOffset 20 gives
        // (true, 20). With no cell there is nothing more, and the offset is 0.
        bookListState = new BookListState(cell != null && cell.hasMore(), cell != null ? cell.nextOffset : 0);
    }

    @Override
    protected void onCleared() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }
}
