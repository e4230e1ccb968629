/*
 * Builds a single page: a padded vertical column of name, author, abstract and error texts, above
 * the chapter view that contentDecor creates. bind requests the detail, fills in the shelf flag,
 * caches the answer and shows it. show then requests the first chapter and puts it in the decor's
 * adapter as its one item. Both requests live in one CompositeDisposable, so a new bind or release
 * cancels the old book's detail and chapter together. bookId remembers which book the page holds,
 * so a repeat bind does nothing.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.novel.data.remote.CatalogApi;
import com.fenrivel.novel.feature.coldboot.bookdetail.adapter.ColdBootTextChapterContentDecor;
import com.fenrivel.novel.reader.providers.ReaderApi;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import app.core.novel.content.chapter.decor.model.ChapterDecorState;
import app.core.novel.content.chapter.decor.model.ChapterInfo;
import core.novel.biz.detail.shelf.api.impl.BookShelfManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import shared.novel.app.common.core.cleanup.DetailCache;
import shared.novel.app.common.detail.page.view.DetailPageView;

/**
 * One book of the cold start detail pager: its name, author and description from the server, then
 * the text of its first chapter, so that a new user starts reading on the page. A book the server
 * does not know shows the error text.
 */
public final class ColdBootBookDetailPage extends DetailPageView {
    public final ColdBootTextChapterContentDecor contentDecor;
    public final TextView nameView;
    public final TextView authorView;
    public final TextView abstractView;
    public final TextView errorView;
    /**
     * The book shown or loading. It is null before the first bind, after a failed load and after
     * release, so the next bind of any id starts a load.
     */
    public String bookId;
    /**
     * Holds the detail and chapter requests of the current book. clear() disposes them but leaves
     * the container usable for the next bind, which dispose() would not.
     */
    private final CompositeDisposable loading = new CompositeDisposable();

    public ColdBootBookDetailPage(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, truncated by the cast: at density 2.75 this is 44, at 1.5 it is 24.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);
        nameView = text(column, 22f);
        authorView = text(column, 14f);
        abstractView = text(column, 16f);
        errorView = text(column, 16f);
        errorView.setText(e.books.reading.apps.coldboot.R.string.cold_boot_book_load_error);
        // The error text is set once here; later loads only switch it between visible and gone.
        errorView.setVisibility(View.GONE);
        contentDecor = new ColdBootTextChapterContentDecor(context);
        contentDecor.state = new ChapterDecorState();
        column.addView(contentDecor.createView());
        addView(column);
        setBackgroundColor(0xFF1E1E2A);
    }

    private static TextView text(LinearLayout column, float size) {
        TextView view = new TextView(column.getContext());
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        column.addView(view);
        return view;
    }

    /** Loads the book unless the page shows it already; the listener hears how it went. */
    public void bind(String bookId, PageListener listener) {
        // A second bind with the id already held returns at once and keeps the first bind's
        // request running, so the new listener is never called.
        if (bookId.equals(this.bookId)) {
            return;
        }
        this.bookId = bookId;
        // Cancels the previous book's requests first, so a late answer for that book can no longer
        // reach show or the listener.
        loading.clear();
        loading.add(CatalogApi.getInstance().requestDetail(bookId)
                .flatMap(info -> BookShelfManager.INSTANCE.isInBookShelf(bookId)
                        .onErrorReturnItem(false)
                        .map(inShelf -> {
                            // A failed shelf lookup has already become false, so it never fails
                            // the load: the book shows with inbookshelf "0" and the listener hears
                            // false.
                            info.inbookshelf = inShelf ? "1" : "0";
                            return info;
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    DetailCache.put(info);
                    show(info);
                    if (listener != null) {
                        // The shelf flag is read back from the string set above: "1" means true,
                        // and anything else means false.
                        listener.onBookLoaded(bookId, "1".equals(info.inbookshelf));
                    }
                }, throwable -> {
                    // On failure the old texts stay but the error text shows and the chapter view
                    // is released. The field bookId is cleared so that binding the same id again
                    // retries. The listener gets the parameter id, not the field.
                    errorView.setVisibility(View.VISIBLE);
                    contentDecor.release();
                    this.bookId = null;
                    if (listener != null) {
                        listener.onBookLoadFailed(bookId);
                    }
                }));
    }

    private void show(ApiBookInfo info) {
        errorView.setVisibility(View.GONE);
        nameView.setText(info.name);
        authorView.setText(info.author);
        abstractView.setText(info.mAbstract);
        // Without a first chapter id the page keeps only the texts, and the chapter view is not
        // filled.
        if (info.firstChapterItemId == null) {
            return;
        }
        // Added to loading, so release or the next bind cancels this chapter request too. unwrap
        // runs before the switch to the main thread. On failure only the loading view is hidden.
        loading.add(ReaderApi.get().getContent(new ReaderApi.ItemRequest(info.id, info.firstChapterItemId))
                .map(ReaderApi::unwrap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    // When the decor has no adapter, the chapter is dropped without an error.
                    ColdBootTextChapterContentDecor.ChapterContentAdapter adapter = contentDecor.getAdapter();
                    if (adapter == null) {
                        return;
                    }
                    // The list is cleared first, so the page always holds just this one chapter at
                    // index 0, whatever an earlier book left there.
                    adapter.getChapters().clear();
                    adapter.getChapters().add(contentDecor.buildChapterItem(content.locked, content.content,
                            new ChapterInfo(info.id, info.firstChapterItemId, info.firstChapterItemId), 0));
                    adapter.notifyDataSetChanged();
                    contentDecor.recyclerView.setVisibility(View.VISIBLE);
                    contentDecor.getLoadingView().setVisibility(View.GONE);
                    contentDecor.attachScrollTracking();
                }, throwable -> contentDecor.getLoadingView().setVisibility(View.GONE)));
    }

    @Override
    public void release() {
        // Clearing first stops any late chapter answer from filling the decor after it is
        // released. Resetting bookId makes a later bind of the same book load it again.
        loading.clear();
        contentDecor.release();
        bookId = null;
    }
}
