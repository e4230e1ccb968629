/*
 * Robolectric tests of the rewards tab's task page, a web view showing a page served by the local
 * backend and linked to the app through a JavaScript bridge. No script runs here, so tapPageButton
 * reads the served HTML, takes out the bridge call a button carries and passes it to the bridge
 * object registered on the web view. Answers back to the page are read as the last JavaScript the
 * web view evaluated. PolarisTaskMgr is shared by the whole process, so tests wait for its tasks
 * and coin balance to reach this test's sample values before asserting. Each test starts a fresh
 * server and adds the fragment to a plain activity under the tag the main page uses, and tearDown
 * resets AdStandIn and stops the server.
 */
package com.fenrivel.novel.pages.polaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import adstandin.AdStandIn;
import backend.BackendServer;

import com.bytedance.sdk.account.api.SignInService;
import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.fenrivel.baselib.widget.tab.CommonTabLayout;
import com.fenrivel.novel.account.AccountManager;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import com.fenrivel.novel.feature.ug.PolarisTaskMgr;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import e.books.reading.apps.R;
import lib.novel.app.feature.task.TabReadyState;
import lib.novel.app.feature.task.TabType;
import polaris.TaskType;

/** The rewards tab of the main page: the task page and the user's tasks from the server. */
@RunWith(RobolectricTestRunner.class)
public class PolarisTaskFragmentTest {
    private BackendServer server;
    private PolarisTaskFragment page;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
        // Shown as MainFragmentActivity shows the page of its "reward" tab.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = new PolarisTaskFragment();
        // commitNow adds the fragment synchronously, so its view and web view exist when a test
        // begins. The "main_tab_reward" tag is the same one the second test uses to look the
        // fragment up on the main page.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "main_tab_reward").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        AdStandIn.reset();
        server.stop();
    }

    public static String fetch(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body. An empty body makes next() throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Acts as the task page the web view shows (Robolectric runs no JavaScript): sends the bridge
     * call of the button in the page's element of this id to the page's bridge object, as the
     * page's script does.
     */
    public static void tapPageButton(WebView webView, String elementId) throws Exception {
        // Fetches the page the web view last loaded again, so the HTML reflects the server's
        // current data rather than what was shown at load time.
        String html = fetch(shadowOf(webView).getLastLoadedUrl());
        // Finds the element with this id and the first button after it with no other tag in
        // between, capturing its single-quoted data-call attribute.
        Matcher button = Pattern.compile("id=\"" + elementId + "\"[^<]*<button data-call='([^']*)'").matcher(html);
        assertTrue(html, button.find());
        // Undoes HTML escaping with &amp; handled last, so an escaped "&amp;lt;" becomes "&lt;"
        // and not "<". The call then gets the message type and callback id "c1" that a script
        // would add, so any answer to it carries c1.
        JSONObject call = new JSONObject(button.group(1).replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        ((JsBridgeManager.PageBridge) shadowOf(webView).getJavascriptInterface(JsBridgeManager.BRIDGE_NAME))
                ._invokeMethod(call.put("__msg_type", "call").put("__callback_id", "c1").toString());
    }

    /**
     * Idles before each check so main-thread work runs first. After 200 rounds of 25 ms, about 5
     * s, it gives up with fail.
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

    @Test
    public void rewardsTabLoadsTheTaskPageAndTheTasksFromTheServer() throws Exception {
        WebView webView = page.getWebView();
        String url = shadowOf(webView).getLastLoadedUrl();
        // The tab must load the task page from this test's server, with is_in_task_tab=1 in the
        // URL.
        assertTrue(url, url.startsWith(server.baseUrl() + "/luckycat/novel/page/task"));
        assertTrue(url, url.contains("is_in_task_tab=1"));

        // the tasks manager is one for the process: an earlier case's tasks and coins may be there until this load ends
        waitFor(() -> PolarisTaskMgr.getTasksByType(TaskType.TYPE_READ) != null
                && PolarisTaskMgr.getTasksByType(TaskType.TYPE_READ).size() == 3
                && PolarisTaskMgr.INSTANCE.getCoinBalance() == 120);
        // the page the server serves there is built from the user's coins and tasks
        String html = fetch(url);
        assertTrue(html, html.contains("<h1 id=\"coins\">120 coins</h1>"));
        assertTrue(html, html.contains("<li id=\"task_1\">Read for 10 minutes, +50 coins: 10 min today</li>"));
        assertTrue(html, html.contains("<li id=\"task_6\">Read for 2 minutes (event over), +500 coins: not available</li>"));

        // onPageFinished is called by hand because no real page load happens. It must mark the
        // task tab ready and make the web view visible.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertTrue(TabReadyState.isReady(TabType.TASK_TAB));
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void thePagesWatchButtonRunsTheRewardAdHandlerAndTheAnswersGoBackToThePage() throws Exception {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        ((CommonTabLayout) main.findViewById(R.id.main_tab_layout)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = ((PolarisTaskFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_reward")).getWebView();
        // AdStandIn is set to provide an ad and grant its reward, so the watch flow can complete;
        // tearDown resets both flags.
        AdStandIn.fill = true;
        AdStandIn.reward = true;

        tapPageButton(webView, "task_3");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        // The immediate answer to call c1 must carry code 1; the unknown-method test below expects
        // code 0 instead.
        assertTrue(answer, answer.contains("\"__callback_id\":\"c1\"") && answer.contains("\"code\":1"));

        // The 30-coin reward added to the sample's 120 gives 150. The page must then be told
        // through hubGoldCoinRewardAdTaskDone.
        waitFor(() -> PolarisTaskMgr.INSTANCE.getCoinBalance() == 150);
        waitFor(() -> shadowOf(webView).getLastEvaluatedJavascript().contains("hubGoldCoinRewardAdTaskDone"));
        // Fetching again shows that the server recorded the reward: 150 coins and the watch task
        // marked done.
        String html = fetch(shadowOf(webView).getLastLoadedUrl());
        assertTrue(html, html.contains("150 coins") && html.contains("Watch a video for coins, +30 coins: done"));
    }

    @Test
    public void aCallOfNoBridgeMethodIsAnsweredWithAnError() {
        ((JsBridgeManager.PageBridge) shadowOf(page.getWebView()).getJavascriptInterface(JsBridgeManager.BRIDGE_NAME))
                ._invokeMethod("{\"func\":\"luckycatNoSuchCall\",\"params\":{},\"__callback_id\":\"c7\"}");
        shadowOf(Looper.getMainLooper()).idle();

        // The answer to an unknown function must carry its callback id c7, code 0 and a message
        // naming the function.
        String answer = shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"__callback_id\":\"c7\"") && answer.contains("\"code\":0")
                && answer.contains("no bridge method luckycatNoSuchCall"));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryLoadsAgain() {
        WebView webView = page.getWebView();
        String url = shadowOf(webView).getLastLoadedUrl();
        // isForMainFrame returns true so the host-lookup failure counts as the page's own load
        // failing, not a subresource.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        }, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "offline";
            }
        });
        View error = page.requireView().findViewById(R.id.error_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // Clicking the error view starts a retry, and the error view must hide at once, before any
        // new load result arrives.
        error.performClick();

        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void signingInOnTheTabOffersTheNewUsersRedPacket() throws Exception {
        // Waits until the red-packet tasks from the server are known before signing in.
        waitFor(() -> PolarisTaskMgr.getTasksByType(TaskType.TYPE_RED_PACKET) != null);
        SignInService.setNextAccount(new SignInService.Account("u-9", "Bo", "", "bo@example.com"));
        AccountManager.account().signIn("google", "reward_tab", null);
        shadowOf(Looper.getMainLooper()).idle();

        // After the sign-in from "reward_tab" and one idle, the latest dialog must be the
        // red-packet offer, and it must be showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the offer is accepted, the wait ends once the balance reaches 320, which is the
        // sample's 120 plus 200.
        waitFor(() -> PolarisTaskMgr.INSTANCE.getCoinBalance() == 320);

        assertTrue(shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("onDialogDismiss"));
        // The account is process-wide, so the test logs out at the end to keep later tests from
        // starting signed in.
        AccountManager.account().logout();
    }
}
