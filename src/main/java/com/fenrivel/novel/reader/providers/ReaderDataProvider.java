/*
 * Supplies the reader engine's text through ReaderApi, taking the book id from the client's book
 * info provider, so onAttach must run before prepare, loadContent or unlock. prepare fetches the
 * directory, converts it to ChapterItems and resolves the start position before switching to the
 * main thread. It then hands the catalog to ReaderIndexProvider on that thread.
 */
package com.fenrivel.novel.reader.providers;

import java.util.ArrayList;
import java.util.List;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.model.ChapterItem;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The reader's text from the server: prepare loads the catalog into the index provider and works
 * out where reading starts; loadContent fetches one chapter's text, and fails with
 * ChapterLockedException for a chapter that is still locked.
 */
public class ReaderDataProvider implements ReaderClient.DataProvider, ReaderClient.ClientAware {
    /**
     * Set by onAttach; every request reads the book id through it, so any call made before attach
     * throws NullPointerException.
     */
    private ReaderClient client;

    @Override
    public void onAttach(ReaderClient client) {
        this.client = client;
    }

    private String bookId() {
        return client.getBookInfoProvider().getBookData().bookId;
    }

    @Override
    public Completable prepare() {
        // Requires the client's index provider to be a ReaderIndexProvider; any other type fails
        // this cast when prepare is called.
        final ReaderIndexProvider index = (ReaderIndexProvider) client.getIndexProvider();
        return ReaderApi.get().getDirectory(new ReaderApi.ItemRequest(bookId(), null))
                .map(response -> {
                    ReaderApi.Directory directory = ReaderApi.unwrap(response);
                    List<ChapterItem> chapters = new ArrayList<>();
                    // A null item list gives an empty catalog. resolveStart then has no first
                    // chapter to fall back on and leaves the start chapter null, unless a chapter
                    // was asked for or progress was saved.
                    if (directory.itemList != null) {
                        for (ReaderApi.Chapter chapter : directory.itemList) {
                            chapters.add(new ChapterItem(chapter.itemId, chapter.title, chapter.index));
                        }
                    }
                    // Runs before observeOn, so the progress query inside resolveStart stays off
                    // the main thread, and setCatalog later runs on the main thread with the start
                    // already known.
                    index.resolveStart(chapters);
                    return chapters;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(index::setCatalog)
                .ignoreElement();
    }

    @Override
    public Single<String> loadContent(final ChapterItem chapter) {
        return ReaderApi.get().getContent(new ReaderApi.ItemRequest(bookId(), chapter.chapterId))
                .map(response -> {
                    ReaderApi.Content content = ReaderApi.unwrap(response);
                    if (content.locked) {
                        throw new ChapterLockedException(chapter.chapterId);
                    }
                    // Null text from the server becomes an empty string, so the Single never emits
                    // null, which RxJava does not allow.
                    return content.content == null ? "" : content.content;
                });
    }

    /** Unlocks the chapter on the server; its text is fetched anew afterwards. */
    public Completable unlock(String chapterId) {
        // Succeeds only for a code 0 answer that carries data; the returned text is discarded
        // here.
        return ReaderApi.get().unlock(new ReaderApi.ItemRequest(bookId(), chapterId))
                .map(ReaderApi::unwrap)
                .ignoreElement();
    }
}
