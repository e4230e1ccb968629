/*
 * Mutable holder that pairs one reading progress record with display flags set by whoever builds
 * the history list. The flags are the added time, shelf membership, age-gate filtering, the
 * off-shelf state and a group id. The reported flag meets the ReportableItem contract, so the
 * reporting code can mark the item and check it.
 */
package shared.app.biz.library.data.history;

import core.framework.feature.page.common.model.ReportableItem;
import shared.app.biz.book.record.BookProgress;

/** A book of the reading history with its progress and whether it is on the shelf. */
public class HistoryBookItem implements ReportableItem {
    /**
     * Set once in the constructor. toString prints it together with inBookshelf only.
     */
    private final BookProgress bookProgress;
    private long addTime;
    /**
     * False until the list builder marks the book as on the shelf.
     */
    private boolean inBookshelf;
    private boolean filteredByAgeGate;
    private boolean offShelf;
    private long groupId;
    private long poolId;
    /**
     * Starts false for every new item.
     */
    private boolean reported;

    public HistoryBookItem(BookProgress bookProgress) {
        this.bookProgress = bookProgress;
    }

    public BookProgress getBookProgress() {
        return bookProgress;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public boolean isInBookshelf() {
        return inBookshelf;
    }

    public void setInBookshelf(boolean inBookshelf) {
        this.inBookshelf = inBookshelf;
    }

    public boolean isFilteredByAgeGate() {
        return filteredByAgeGate;
    }

    public void setFilteredByAgeGate(boolean filteredByAgeGate) {
        this.filteredByAgeGate = filteredByAgeGate;
    }

    public boolean isOffShelf() {
        return offShelf;
    }

    public void setOffShelf(boolean offShelf) {
        this.offShelf = offShelf;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getPoolId() {
        return poolId;
    }

    @Override
    public boolean isReported() {
        return reported;
    }

    @Override
    public void setReported(boolean reported) {
        this.reported = reported;
    }

    @Override
    public String toString() {
        return "HistoryBookItem{" + bookProgress + ", inBookshelf=" + inBookshelf + "}";
    }
}
