package com.fenrivel.novel.feature.coldboot.bookdetail;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;

import app.core.common.bookshelf.event.BookshelfEvent;
import shared.novel.app.feature.coldboot.detail.contract.BookDataService;
import app.core.common.feature.coldboot.model.ContentType;

import kotlin.jvm.internal.Intrinsics;
import shared.novel.app.common.detail.page.state.PageState;
import shared.novel.app.feature.coldboot.detail.contract.BookListData;
import shared.novel.base.framework.event.LiveEvent;

import java.util.Collection;

public final class ColdBootDetailViewModel extends ViewModel {

    /**
     * The index argument is not used.
     */
    public final BookDataService getBookDataService(int index) {
        if (bookDataService != null) {
            return bookDataService;
        }
        // Fails because bookDataService was never initialized
        Intrinsics.throwUninitializedPropertyAccessException("bookDataService");
        throw null;
    }

    public final StatusMutableLiveData<Boolean> statusLiveData;

    /** The books of the page; set by the page when it is created. */
    public BookDataService bookDataService;
    public final BookListData bookListData = new BookListData(() -> getBookDataService(0));
    /** The position of the book shown. */
    public int currentIndex;
    public Object parentPage;
    /** A book of the page went on the shelf. */
    public final MutableLiveData<LiveEvent<Boolean>> bookshelfEvent = new MutableLiveData<>();
    private final SparseArray<PageState> pageStates = new SparseArray<>();

    /** The state of the book page at the index; null outside the list. */
    public final PageState getPageState(int index) {
        if (bookDataService == null || index < 0 || index >= bookDataService.getBookIds().size()) {
            return null;
        }
        PageState state = pageStates.get(index);
        if (state == null) {
            state = new PageState();
            pageStates.put(index, state);
        }
        return state;
    }

    /** Marks the page's books among the shelved ones as on the shelf and tells the page. */
    private void markInBookshelf(Collection<?> books) {
        boolean found = false;
        for (Object bookId : books) {
            PageState state = getPageState(bookDataService.getBookIds().indexOf(bookId));
            if (state != null) {
                state.inBookshelf = true;
                found = true;
            }
        }
        if (found) {
            bookshelfEvent.setValue(new LiveEvent<>(true));
        }
    }

    public ColdBootDetailViewModel() {
        // Reads the value and discards it.
        ContentType.NOVEL.getValue();
        statusLiveData = new StatusMutableLiveData<>();
    }

    /**
     * Invoked through the message bus for each BookshelfEvent.
     */
    @Subscriber
    public final void onAddBookshelfCallback(BookshelfEvent event) {
        // A null event, null books or an empty collection returns without any work.
        if (event != null) {
            Collection collection = event.books;
            if (collection != null && !collection.isEmpty()) {
                getBookDataService(0);
                markInBookshelf(collection);
            }
        }
    }
}
