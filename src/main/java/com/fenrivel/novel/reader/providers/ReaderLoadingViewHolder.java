/*
 * Looks up the reader_loading view in the host activity when the engine attaches, then shows or
 * hides it as loading starts and ends.
 */
package com.fenrivel.novel.reader.providers;

import android.app.Activity;
import android.view.View;

import core.engine.reader.lib.ReaderClient;
import e.books.reading.apps.R;

/** Shows the reader's loading view while a chapter's text is on its way. */
public final class ReaderLoadingViewHolder implements ReaderClient.LoadingViewHolder, ReaderClient.ClientAware {
    private View loadingView;

    @Override
    public void onAttach(ReaderClient client) {
        // With a context that is not an Activity, no view is found and onLoading does nothing.
        if (client.getContext() instanceof Activity) {
            loadingView = ((Activity) client.getContext()).findViewById(R.id.reader_loading);
        }
    }

    @Override
    public void onLoading(boolean loading) {
        if (loadingView != null) {
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
