package shared.app.novel.ad.common.model;

/** The app's ad placements. */
public enum AdSlot {
    /** The rewarded ad watched to switch the reader's bottom banner off for a while. */
    BANNER_REWARD_AD,
    /** The ad at the end of a chapter. */
    CHAPTER_ENDING
}
