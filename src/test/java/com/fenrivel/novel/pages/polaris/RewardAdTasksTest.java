/*
 * Tests the task page's reward ad tasks from the page's bridge call to the coins paid. setUp
 * starts the sample backend, resets the ad flags and attaches the page bridge to a WebView. Each
 * test then builds a gold coin or treasure box adapter that observes bridge messages, and imitates
 * the page's request. waitFor idles the main looper until the adapter's reply reaches the page
 * callback, which records each event name. Results are read from the latest toast,
 * PolarisTaskMgr's coin balance and the server's store.
 */
package com.fenrivel.novel.pages.polaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.ug.PolarisTaskMgr;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter;
import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adstandin.AdStandIn;
import kotlin.Unit;
import lib.novel.app.hybrid.bridge.auth.BridgeAuthManager;
import services.ServiceLocator;

/** The task page's reward ad tasks: an ad watched gives the task's coins from the server. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTasksTest {
    private BackendServer server;
    private FragmentActivity activity;
    private WebView webView;
    /**
     * Event names the adapters sent to the page, in arrival order. The treasure box test clears it
     * between its two requests, so its second wait cannot pass on the first event.
     */
    private final List<String> pageEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
        AdStandIn.reset();
        ServiceLocator.getService(ILuckyCatLiteService.class).init(BaseApplication.getInstance());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        webView = new WebView(activity);
        // the task page's web view, which may call the protected bridge methods
        BridgeAuthManager.register(webView);
        // pageAsksForAd depends on this call: it fetches the interface that the web view holds
        // under JsBridgeManager.BRIDGE_NAME and casts it to PageBridge.
        JsBridgeManager.delegateJavaScriptInterface(webView, activity.getLifecycle());
    }

    @After
    public void tearDown() {
        AdStandIn.reset();
        server.stop();
    }

    private kotlin.jvm.functions.Function2<String, JSONObject, Unit> page() {
        return (name, message) -> {
            pageEvents.add(message.optString("event"));
            return Unit.INSTANCE;
        };
    }

    /** The page asks for a reward ad: its bridge call luckycatShowNativeAds through the page's bridge object. */
    private void pageAsksForAd(int taskType, long taskId) throws Exception {
        // The task type and id pick the task. These tests use type 1 with id 3 for the gold coin
        // task and type 3 with id 100 for the treasure box, and send the same two unit strings
        // with both.
        JSONObject params = new JSONObject().put("task_type", taskType).put("task_id", taskId)
                .put("ad_extra", "coin-unit").put("slot_id", "box-unit");
        ((JsBridgeManager.PageBridge) shadowOf(webView).getJavascriptInterface(JsBridgeManager.BRIDGE_NAME))._invokeMethod(
                new JSONObject().put("func", "luckycatShowNativeAds").put("params", params).toString());
    }

    /**
     * Polls up to 200 times, 25 ms apart, which gives about five seconds of wall time. Each poll
     * first idles the main looper, so callbacks posted from background work run before the
     * condition is checked.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    private String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    @Test
    public void watchingTheGoldCoinTaskAdGivesItsCoins() throws Exception {
        new HubRewardAdGoldCoinAdapter(activity, page()).observeSentMsgFromJsb();
        AdStandIn.fill = true;
        AdStandIn.reward = true;

        pageAsksForAd(1, 3);

        waitFor(() -> pageEvents.contains("hubGoldCoinRewardAdTaskDone"));
        waitFor(() -> string(2131889792, 30).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(150, PolarisTaskMgr.INSTANCE.getCoinBalance());
    }

    @Test
    public void noAdToWatchGivesNoCoins() throws Exception {
        // Fill and reward keep their reset values here, so the request finds no ad, yet the page
        // must still get its done event.
        new HubRewardAdGoldCoinAdapter(activity, page()).observeSentMsgFromJsb();

        pageAsksForAd(1, 3);

        waitFor(() -> pageEvents.contains("hubGoldCoinRewardAdTaskDone"));
        assertEquals(string(2131889793), ShadowToast.getTextOfLatestToast());
        // The task row must hold a completed field whose value is false, so a missing field fails
        // the test just as a true one does.
        assertTrue(server.store().find("luckycat_tasks", "task_id", "3").has("completed")
                && !server.store().find("luckycat_tasks", "task_id", "3").get("completed").getAsBoolean());
    }

    @Test
    public void treasureBoxOpensOnlyWhenItsTimeHasCome() throws Exception {
        new HubAdTreasureBoxAdapter(activity, page()).observeSentMsgFromJsb();
        AdStandIn.fill = true;
        AdStandIn.reward = true;

        pageAsksForAd(3, 100);
        waitFor(() -> pageEvents.contains("hubTreasureBoxRewardAdTaskDone"));
        assertEquals(140, PolarisTaskMgr.INSTANCE.getCoinBalance());

        // Cleared so that the wait below sees only the second request's event.
        pageEvents.clear();
        pageAsksForAd(3, 100);
        waitFor(() -> pageEvents.contains("hubTreasureBoxRewardAdTaskDone"));
        assertEquals(string(2131889794), ShadowToast.getTextOfLatestToast());
        // The stored balance still reads 140, the value reached after the first opening, so the
        // second request paid nothing.
        assertEquals(140, server.store().root.getAsJsonObject("luckycat").get("coin_balance").getAsLong());
    }
}
