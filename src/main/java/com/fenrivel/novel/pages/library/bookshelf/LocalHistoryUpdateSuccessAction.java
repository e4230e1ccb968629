/*
 * Completion callback for the local history write after a server merge; it only logs success under
 * the BookShelfViewModel tag.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import io.reactivex.functions.Action;

import lib.novel.base.log.Logger;
public final class LocalHistoryUpdateSuccessAction implements Action {

    public static final LocalHistoryUpdateSuccessAction INSTANCE = new LocalHistoryUpdateSuccessAction();

    @Override
    public final void run() {

        Logger.i("BookShelfViewModel", "updateLocalHistory success", new Object[0]);
    }
}
