package shared.app.novel.ad.common.model;

/** The app's ad placements. */
public enum AdSlot {
    /** The rewarded ad watched to switch the reader's bottom banner off for a while. */
    BANNER_REWARD_AD,
    /** The ad at the end of a chapter. */
    CHAPTER_ENDING,
    /** The rewarded ad that unlocks episodes of a short series. */
    SERIES_LOCK,
    /** The rewarded ad offered when the reader is left. */
    MAX_READER_EXIT,
    /** The rewarded ad that unlocks a locked chapter of a book. */
    CHAPTER_LOCK,
    /** The native ad on the first page of a chapter, before its text. */
    CHAPTER_BEFORE,
    /** The native ad on a page in the middle of a chapter. */
    CHAPTER_INSIDE,
    /** The banner under the reader's pages. */
    READER_BOTTOM_BANNER
}
