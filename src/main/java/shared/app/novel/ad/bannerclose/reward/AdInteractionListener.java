/*
 * Built from the load page and its callback, it copies the position, book, chapter and free
 * minutes once. Each ad event then becomes a report tagged with those values. Only the reward step
 * changes state: it grants the reader-bottom-banner privilege for freeAdMinutes.
 */
package shared.app.novel.ad.bannerclose.reward;

import com.fenrivel.novel.advert.bannerclosepopupimpl.rewardad.RewardAdLoadActivity;
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import lib.novel.base.util.AppLogger;
import shared.app.novel.ad.api.AdError2;
import shared.app.novel.ad.api.reward.RewardAd;

/**
 * Follows the banner-close reward ad on screen: a paid reward switches the reader's bottom banner
 * off for the minutes the load was made for.
 */
public final class AdInteractionListener implements RewardAd.InteractionListener {
    private final String position;
    private final String bookId;
    private final String chapterId;
    private final int freeAdMinutes;

    public AdInteractionListener(RewardAdLoadActivity activity, RewardAdLoadActivity.RewardAdLoadCallback callback, RewardAd ad) {
        // A null position becomes an empty string, so every report carries the key.
        this.position = activity.position == null ? "" : activity.position;
        this.bookId = callback.bookId;
        this.chapterId = callback.chapterId;
        this.freeAdMinutes = callback.freeAdMinutes;
    }

    /**
     * Built anew for every event, so the key that the reward report adds cannot reach the other
     * reports.
     */
    private EventParams params() {
        return new EventParams().put("ad_type", "reward_ads").put("position", position)
                .put("book_id", bookId).put("group_id", chapterId);
    }

    @Override
    public void onAdShow() {
        EventReporter.report("ad_show", params());
    }

    @Override
    public void onAdClick() {
        EventReporter.report("ad_click", params());
    }

    @Override
    public void onRewardVerify(int amount, String type) {
        AppLogger.info("banner_close", "AdInteractionListener.onRewardVerify: freeAdMinutes=" + freeAdMinutes);
        EventReporter.report("ad_reward", params().put("free_ad_minutes", freeAdMinutes));
        // Minutes come straight from the load callback, so a value of 30 switches the banner off
        // for 30 minutes; a show failure only logs and grants nothing.
        UserPrivilegeDelegator.grantPrivilege(UserPrivilegeDelegator.READER_BOTTOM_BANNER_AD, freeAdMinutes);
    }

    @Override
    public void onAdClose() {
        EventReporter.report("ad_close", params());
    }

    @Override
    public void onAdShowFail(AdError2 error) {
        AppLogger.info("banner_close", "AdInteractionListener.onAdShowFail: " + error);
    }
}
