/*
 * Tests that the offer wall opens when the task page asks for it, and checks what it tells the
 * page and the user. setUp binds an OfferWall to a fresh activity and WebView. A test posts the
 * open action to the activity's BridgeModuleToPolarisPageViewModel, idles the main looper, and
 * reads the last JavaScript evaluated in the WebView, where the event sent to the page appears.
 * The ad flags are reset around every test, so a test that does not set fill sees no offers.
 */
package com.fenrivel.novel.pages.polaris.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import adstandin.AdStandIn;
import backend.BackendServer;
import com.fenrivel.novel.pages.polaris.PolarisTaskFragment;
import com.fenrivel.novel.pages.polaris.PolarisTaskFragmentTest;
import e.books.reading.apps.R;

/** The task page's offer wall, opened when the page asks for it. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
    private FragmentActivity activity;
    private WebView webView;
    private OfferWall offerWall;

    @Before
    public void setUp() {
        AdStandIn.reset();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        webView = new WebView(activity);
        offerWall = new OfferWall(activity, webView);
    }

    @After
    public void tearDown() {
        AdStandIn.reset();
    }

    /** The page asks for the offer wall (its bridge module posts the action to the page's view model). */
    private String openAndGetLastPageMessage() {
        // ViewModelProvider(activity) returns the activity-scoped instance, and these tests open
        // the wall built in setUp through that instance.
        new ViewModelProvider(activity).get(BridgeModuleToPolarisPageViewModel.class).actions
                .setValue(BridgeModuleToPolarisPageViewModel.OfferWallAction.OPEN_OFFER_WALL);
        // setValue only posts the action. Idling lets the wall's main thread work finish before
        // the last script is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void offersAreShownAndTheWallClosesAgain() {
        AdStandIn.fill = true;

        assertTrue(openAndGetLastPageMessage().contains("\"offerWallDismiss\""));
    }

    @Test
    public void theTaskPagesOfferButtonOpensTheWallWhenTheSettingTurnsItOn() throws Exception {
        BackendServer server = BackendServer.startWithSampleData();
        try {
            // commit, not apply, so the setting is stored before the fragment is added and reads
            // it.
            activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                    .putString("score_task", "{\"enable_offer_wall\":true}").commit();
            PolarisTaskFragment page = new PolarisTaskFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "main_tab_reward").commitNow();
            AdStandIn.fill = true;

            PolarisTaskFragmentTest.tapPageButton(page.getWebView(), "offer_wall");
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("\"offerWallDismiss\""));
        } finally {
            server.stop();
        }
    }

    @Test
    public void noOffersTellsTheUserAndThePage() {
        // No fill was set, so the page is told the wall failed and the user sees the no-offers
        // toast.
        assertTrue(openAndGetLastPageMessage().contains("\"offerWallShowFail\""));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.offer_wall_no_offers),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noOffersTakesTheLoadingAway() {
        openAndGetLastPageMessage();
        // After the failed open, the loading view must be gone.
        assertFalse(offerWall.loadingHelper.isShowing());
    }
}
