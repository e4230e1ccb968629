/*
 * Follows the path from the reader's banner close popup to its rewarded ad. The dispatcher starts
 * CloseBannerActivity, whose reward button starts RewardAdLoadActivity with the book id and
 * position. That page loads an ad from the ids configured for CHAPTER_ENDING. A watched ad grants
 * the reader-bottom-banner privilege and closes both the loading page and the popup. No fill tries
 * every id and then shows a no-ad toast, and with no ids the page finishes at once. Ad ids are set
 * in ABTestManager.values under the delegator's config key, which tearDown removes.
 */
package com.fenrivel.novel.advert.bannerclosepopupimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdConfig;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator;
import com.fenrivel.novel.advert.bannerclosepopupapi.BannerClosePopupDispatcher;
import com.fenrivel.novel.advert.bannerclosepopupimpl.rewardad.RewardAdLoadActivity;
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import adstandin.AdStandIn;
import lib.novel.biz.config.ABTestManager;
import services.ServiceLocator;

/** The popup shown when the reader's bottom banner is closed, and its rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class BannerClosePopupTest {
    /**
     * The activity that opens the popup. Its started intents are read through its shadow.
     */
    private Activity reader;

    @Before
    public void setUp() {
        AdStandIn.reset();
        reader = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdStandIn.reset();
        ABTestManager.values.remove(AdUniqueIdDispatcherDelegator.CONFIG_KEY);
    }

    /**
     * Drains only the main looper; these tests never wait on the adapter executor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Puts the ids under the CHAPTER_ENDING slot. With no fill, each id is one attempt, as the
     * two-id test counts.
     */
    private void configureAdIds(List<String> ids) {
        ABTestManager.values.put(AdUniqueIdDispatcherDelegator.CONFIG_KEY,
                new AdUniqueIdConfig(Map.of("CHAPTER_ENDING", ids)));
    }

    /** The popup opened from the reader; its reward button asks for the reward ad page. */
    private Intent openPopupAndTapReward(Activity[] popupOut) {
        BannerClosePopupDispatcher dispatcher = ServiceLocator.getService(BannerClosePopupDispatcher.class);
        dispatcher.showBannerClosePopup(reader, "book-1", "chapter-2", 2, Color.WHITE, "reader_bottom");
        Intent popupIntent = shadowOf(reader).getNextStartedActivity();
        // The started intent must target CloseBannerActivity. The popup is then built from that
        // same intent, so its extras reach it.
        assertEquals(CloseBannerActivity.class.getName(), popupIntent.getComponent().getClassName());

        CloseBannerActivity popup = Robolectric.buildActivity(CloseBannerActivity.class, popupIntent).setup().get();
        // The popup is passed out through a one-element array because the method already returns
        // the reward intent. Callers check later whether the popup finished.
        popupOut[0] = popup;
        popup.findViewById(R.id.reward_button).performClick();
        // The reward page is started by the popup, not by the reader, and it must carry the book
        // id and position given to the dispatcher.
        Intent rewardIntent = shadowOf(popup).getNextStartedActivity();
        assertEquals(RewardAdLoadActivity.class.getName(), rewardIntent.getComponent().getClassName());
        assertEquals("book-1", rewardIntent.getStringExtra("book_id"));
        assertEquals("reader_bottom", rewardIntent.getStringExtra("position"));
        return rewardIntent;
    }

    @Test
    public void watchedRewardAdTurnsTheBannerOffAndClosesThePopup() {
        configureAdIds(List.of("admob-unit"));
        AdStandIn.fill = true;
        AdStandIn.reward = true;
        Activity[] popup = new Activity[1];
        Intent rewardIntent = openPopupAndTapReward(popup);

        RewardAdLoadActivity loading = Robolectric.buildActivity(RewardAdLoadActivity.class, rewardIntent).setup().get();
        // A single idle lets the load, show and reward run before the checks.
        idle();
        assertTrue("the loading page closes once the ad shows", loading.isFinishing());
        assertTrue(UserPrivilegeDelegator.hasReaderBottomBannerAdPrivilege());
        assertTrue("the popup closes when the privilege arrives", popup[0].isFinishing());
    }

    @Test
    public void noFillTriesEachAdIdThenSaysThereIsNoAd() {
        configureAdIds(List.of("admob-unit-1", "admob-unit-2"));
        Activity[] popup = new Activity[1];
        Intent rewardIntent = openPopupAndTapReward(popup);

        RewardAdLoadActivity loading = Robolectric.buildActivity(RewardAdLoadActivity.class, rewardIntent).setup().get();
        idle();
        // When no id fills, retryCount equals the number of configured ids, here 2.
        assertEquals(2, loading.retryCount);
        assertTrue(loading.isFinishing());
        assertEquals(reader.getString(R.string.no_ad), ShadowToast.getTextOfLatestToast());
        // With no ad shown, the popup is left open.
        assertFalse(popup[0].isFinishing());
    }

    @Test
    public void withoutConfiguredAdIdsNothingLoads() {
        // Confirms that no id is configured for CHAPTER_ENDING. The loading page then finishes
        // with no retry and shows a toast without any idle.
        assertNull(AdUniqueIdDispatcherDelegator.INSTANCE.getAdId(shared.app.novel.ad.common.model.AdSlot.CHAPTER_ENDING));
        Activity[] popup = new Activity[1];
        Intent rewardIntent = openPopupAndTapReward(popup);
        RewardAdLoadActivity loading = Robolectric.buildActivity(RewardAdLoadActivity.class, rewardIntent).setup().get();
        assertEquals(0, loading.retryCount);
        assertTrue(loading.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void closeButtonDismissesThePopup() {
        BannerClosePopupDispatcher dispatcher = ServiceLocator.getService(BannerClosePopupDispatcher.class);
        dispatcher.showBannerClosePopup(reader, "book-1", "chapter-2", 2, Color.BLACK, "reader_bottom");
        CloseBannerActivity popup = Robolectric.buildActivity(CloseBannerActivity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        // The close button finishes the popup directly, with no ad involved.
        popup.findViewById(R.id.close_button).performClick();
        assertTrue(popup.isFinishing());
    }
}
