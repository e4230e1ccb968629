package com.fenrivel.novel.feature.coldboot.bookdetail;

import androidx.lifecycle.ViewModel;

import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;

import app.core.common.bookshelf.event.BookshelfEvent;
import app.core.common.feature.coldboot.bookdetail.data.BookDataService;
import app.core.common.feature.coldboot.model.ContentType;

import e0.w.c.k;

import java.util.Collection;

public final class ColdBootDetailViewModel extends ViewModel {

    /**
     * The index argument is not used.
     */
    public final BookDataService getBookDataService(int index) {
        // Fails because bookDataService was never initialized
        k.q("bookDataService");
        throw null;
    }

    public final StatusMutableLiveData<Boolean> statusLiveData;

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
                throw null;
            }
        }
    }
}
