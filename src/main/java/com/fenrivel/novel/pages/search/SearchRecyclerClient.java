/*
 * Keeps search result rows in step with book dislikes. The constructor registers the client with
 * DislikeRepository through a weak reference. When the dislike feature switch and its A/B config
 * both allow it, dislikeBook asks every BookCell in dataList to drop the disliked book. It then
 * rebinds cells that changed and removes cards left empty. Each removal also refreshes the rows
 * that shift up after it.
 */
package com.fenrivel.novel.pages.search;

import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;

import lib.novel.base.util.AppLogger;
import core.app.feature.page.bookmall.card.item.BookSubItem;
import core.app.feature.page.bookmall.card.model.BookListItem;
import core.app.feature.page.bookmall.dislike.DislikeListener;
import shared.app.core.mall.feature.dislike.DislikeRepository;
import core.shared.main.mall.model.cell.BookCell;
import lib.novel.biz.config.ABTestManager;
import core.shared.main.settings.model.DislikeConfig;
import lib.novel.biz.feature.flag.FeatureSwitch;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class SearchRecyclerClient extends RecyclerHeaderFooterClient implements DislikeListener {
    public final SearchFragment fragment;

    public SearchRecyclerClient(SearchFragment searchFragment) {
        this.fragment = searchFragment;
        DislikeRepository repository = DislikeRepository.INSTANCE;
        // Held weakly, so the repository's listener list does not keep the client and its fragment
        // alive.
        DislikeRepository.listeners.add(new WeakReference<>(this));
    }

    @Override
    public void removeItem(int position, boolean notifyChange) {
        // Counted before the removal: the rows after position, which each move up one place. With
        // 10 rows and position 3, rows 3 to 8 are rebound once row 3 is gone.
        int size = (this.dataList.size() - position) - 1;
        super.removeItem(position, notifyChange);
        notifyItemRangeChanged(position, size);
    }

    @Override
    public void dislikeBook(String bookId, boolean disliked) {
        boolean enabled;
        if (FeatureSwitch.DISLIKE_FUNCTION.isEnable()) {
            Object config = ABTestManager.getConfig("book_dislike_explore_v355", new DislikeConfig(false, false, 3));
            enabled = ((DislikeConfig) config).isEnabled();
        } else {
            enabled = false;
        }
        if (!enabled) {
            return;
        }
        // Taken before any removal and used for the range counts at the end.
        int size = this.dataList.size();
        int index = -1;
        // Removals are collected here and carried out after the loop, so dataList is not changed
        // while it is iterated. The set keeps list order and ignores a cell seen twice.
        LinkedHashSet<BookCell> removedCells = new LinkedHashSet<>();
        for (Object obj : this.dataList) {
            index++;
            BookCell bookCell = null;
            if (obj instanceof BookCell) {
                bookCell = (BookCell) obj;
            }
            if (bookCell != null) {
                boolean onBookDislike = bookCell.onBookDislike(bookId);
                boolean shouldRemove;
                if (onBookDislike) {
                    Collection bookList = bookCell.getBookList();
                    // A BookListItem is removed only when its subItems list is non-null and empty.
                    // Any other cell is removed only when its book list is null or empty.
                    if ((bookList != null && !bookList.isEmpty()) || obj instanceof BookListItem) {
                        BookListItem bookListItem = null;
                        if (obj instanceof BookListItem) {
                            bookListItem = (BookListItem) obj;
                        }
                        List<BookSubItem> subItems;
                        shouldRemove = bookListItem != null && (subItems = bookListItem.subItems) != null && subItems.isEmpty();
                    } else {
                        shouldRemove = true;
                    }
                } else {
                    shouldRemove = false;
                }
                if (shouldRemove) {
                    removedCells.add(bookCell);
                    AppLogger.info("SearchRecyclerClient", "onBookDislike: delete card");
                } else if (onBookDislike) {
                    notifyItemChanged(index);
                }
            }
        }
        if (!removedCells.isEmpty()) {
            for (BookCell removedCell : removedCells) {
                // The position is looked up again for each cell because every earlier removal
                // shifts later rows. With size 10 and a removal at index 4, rows 4 to 8 (five
                // rows) are refreshed.
                int indexOf = this.dataList.indexOf(removedCell);
                if (indexOf >= 0) {
                    super.removeItem(indexOf, true);
                    notifyItemRangeChanged(indexOf, (size - indexOf) - 1);
                }
            }
        }
    }
}
