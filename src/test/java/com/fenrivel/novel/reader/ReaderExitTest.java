/*
 * Exercises what happens when the reader is left with the back button. An unshelved book gets a
 * prompt to shelve it, a shelved book gets an exit reward-ad offer when a MAX_READER_EXIT unit is
 * configured, and the reader finishes at once when no unit is set or a recent dismiss time falls
 * inside the frequency window. setUp gives each test a fresh sample backend, cleared account
 * preferences, a nulled ReaderExitStatusCache preference handle, reset AdStandIn state and no
 * ad-unit config, with IO work on the trampoline scheduler. Dialogs are reached through
 * ShadowDialog, and every back press or click is followed by idling the main looper.
 */
package com.fenrivel.novel.reader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdConfig;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator;
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;
import com.fenrivel.novel.reader.providers.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import adstandin.AdStandIn;
import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.novel.app.data.model.BookModel;
import lib.novel.app.pages.common.model.BookType;
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager;
import lib.novel.base.prefs.SharedPrefs;
import lib.novel.biz.config.ABTestManager;
import lib.novel.business.ad.exit.RewardAdDialog;
import lib.novel.business.ad.exit.cache.ReaderExitStatusCache;

@RunWith(RobolectricTestRunner.class)
public class ReaderExitTest {
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.startWithSampleData();
        AccountManager.instance.preferences.edit().clear().commit();
        AccountManager.instance.scrollGuideShown = true;
        // Cleared so that no exit status cached by an earlier test carries over.
        ReaderExitStatusCache.preferences = null;
        AdStandIn.reset();
        // Removed here as well as in tearDown, so a test has no exit ad unit unless
        // configureExitAd() adds one.
        ABTestManager.values.remove(AdUniqueIdDispatcherDelegator.CONFIG_KEY);
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        AdStandIn.reset();
        ABTestManager.values.remove(AdUniqueIdDispatcherDelegator.CONFIG_KEY);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper so that whatever a click or back press posts
        // there takes effect before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void configureExitAd() {
        // Maps the MAX_READER_EXIT slot to a single unit; the offer tests call this before opening
        // the book.
        ABTestManager.values.put(AdUniqueIdDispatcherDelegator.CONFIG_KEY,
                new AdUniqueIdConfig(Map.of("MAX_READER_EXIT", List.of("exit-unit"))));
    }

    private static ReaderActivity openShelvedBook() {
        // Shelves book 1001 first so the back press skips the add-to-shelf prompt, and
        // blockingAwait makes the write finish before the reader opens.
        BookshelfManager.getInstance().addBookshelf("0", List.of(new BookModel("1001", BookType.READ))).blockingAwait();
        return ReaderActivityTest.openBook("1001");
    }

    @Test
    public void leavingABookNotOnTheShelfAsksToAddItAndAddsIt() {
        // Book 1002 is not shelved, so the back press should ask to add it instead of finishing.
        ReaderActivity activity = ReaderActivityTest.openBook("1002");
        activity.onBackPressed();
        idle();

        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the prompt is expected both to add the book and to finish the reader.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(BookshelfManager.getInstance().isInBookshelf("1002", BookType.READ).blockingGet());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingOffersTheExitAdAndItsDismissalClosesTheReader() {
        configureExitAd();
        ReaderActivity activity = openShelvedBook();
        activity.onBackPressed();
        idle();

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof RewardAdDialog);
        // The reader stays open while the offer is shown and finishes only after the close button
        // is clicked.
        assertFalse(activity.isFinishing());
        ((RewardAdDialog) offer).closeButton.performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void watchingTheExitAdToTheEndMakesReadingAdFree() {
        configureExitAd();
        // With both fill and reward on, clicking watch yields an ad that grants its reward.
        AdStandIn.fill = true;
        AdStandIn.reward = true;
        ReaderActivity activity = openShelvedBook();
        activity.onBackPressed();
        idle();

        RewardAdDialog offer = (RewardAdDialog) ShadowDialog.getLatestDialog();
        offer.watchButton.performClick();
        idle();

        assertTrue(offer.rewarded);
        // The reward grants the reader ad-free privilege, which ReaderAdSlotTest clears in its own
        // setUp so it cannot hide that test's slots.
        assertTrue(UserPrivilegeDelegator.hasLtOptReaderAdFreePrivilege());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnAdUnitOrWithinItsFrequencyTheReaderClosesAtOnce() {
        ReaderActivity activity = openShelvedBook();
        activity.onBackPressed();
        idle();
        // No exit unit is configured in this first half, so no offer appears and the reader
        // finishes at once.
        assertFalse(ShadowDialog.getLatestDialog() instanceof RewardAdDialog);
        assertTrue(activity.isFinishing());

        configureExitAd();
        ReaderActivity again = openShelvedBook();
        // Writes a dismiss time of now into the exit-status preferences, whose key ends with the
        // server device id, so the offer falls within its frequency window and the reader finishes
        // without one.
        SharedPrefs.getPublic(again, "reader_exit_status" + com.ss.android.common.applog.TeaAgent.getServerDeviceId())
                .edit().putLong("dialogDismissTime", System.currentTimeMillis()).commit();
        again.onBackPressed();
        idle();
        assertTrue(again.isFinishing());
    }
}
