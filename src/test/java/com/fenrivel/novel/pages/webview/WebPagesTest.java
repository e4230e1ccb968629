/*
 * Runs the in-app web pages against a local backend started with sample data, whose base URL
 * replaces every link the app reads from its settings. The tests check four paths. A page opened
 * through BookReportHelper lands in WebViewActivity and is refused a bridge method it lacks
 * privilege for. A dialog URL's inner url parameter is loaded. The chatbot login hint's links open
 * their pages. The link strategy lets http links through and drops script and intent links. Each
 * test gets a fresh server in setUp, and tearDown stops it.
 */
package com.fenrivel.novel.pages.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.fenrivel.novel.config.IChatBotConfig;
import com.fenrivel.novel.widget.webview.WebViewDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import common.novel.app.router.BookReportHelper;
import shared.sdk.seclink.strategy.api.impl.DefaultSecLinkStrategy;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private BackendServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
        base = server.baseUrl();
        // The link settings are written before any test runs, so every policy page the app opens
        // resolves to the local server; the loginHint test relies on these four keys.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putString("link_config", "{\"privacy_policy_url\":\"" + base + "/privacy\",\"service_agreement_url\":\"" + base
                        + "/terms\",\"community_guidelines_url\":\"" + base + "/community\",\"ai_chatbot_terms_url\":\"" + base + "/chatbot\"}")
                .apply();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void webPageOpensALoopbackPageWhichIsRefusedTheProtectedBridgeMethods() {
        Application app = RuntimeEnvironment.getApplication();
        // The trailing false and null arguments are passed as the call site needs them; the
        // activity is then started from the intent the application recorded, so the URL travels
        // the same way as in the app.
        BookReportHelper.INSTANCE.openUrl(app, base + "/help", null, "Help", false);
        Intent started = shadowOf(app).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        assertEquals(base + "/help", shadowOf(activity.webView).getLastLoadedUrl());

        // the outside page asks for the task page's reward ad
        ((JsBridgeManager.PageBridge) shadowOf(activity.webView).getJavascriptInterface(JsBridgeManager.BRIDGE_NAME))
                ._invokeMethod("{\"func\":\"luckycatShowNativeAds\",\"params\":{\"task_type\":1,\"task_id\":3},\"__callback_id\":\"c1\"}");
        // The bridge answers on the main looper, so it has to be drained before the last evaluated
        // script holds the reply.
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(activity.webView).getLastEvaluatedJavascript();
        // A refusal comes back as code 0 with a message naming the method, rather than as a thrown
        // error.
        assertTrue(answer, answer.contains("\"code\":0") && answer.contains("no privilege for luckycatShowNativeAds"));
    }

    @Test
    public void webDialogOpensTheLoopbackPageOfItsUrlParameter() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // The inner URL is encoded so its own slashes and colon stay inside the single url query
        // value that the dialog reads back.
        WebViewDialog dialog = new WebViewDialog(activity, "app://dialog?hideLoading=1&url=" + android.net.Uri.encode(base + "/popup"));
        WebView webView = dialog.getWebView();
        assertNotNull(webView);
        assertEquals(base + "/popup", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void loginHintLinksOpenTheirPages() {
        Application app = RuntimeEnvironment.getApplication();
        SpannableString hint = IChatBotConfig.Companion.fallbackImpl.getLoginHint(app, "ai_bot");
        ClickableSpan[] links = hint.getSpans(0, hint.length(), ClickableSpan.class);
        assertEquals(4, links.length);
        // Spans come back in text order, so this array must follow the order the links appear in
        // the hint.
        String[] pages = {"/terms", "/chatbot", "/community", "/privacy"};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(new View(app));
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(base + pages[i], started.getStringExtra("url"));
        }
    }

    @Test
    public void secureLinkCheckLetsOnlyWebLinksThrough() {
        DefaultSecLinkStrategy strategy = new DefaultSecLinkStrategy(null, "common");
        assertEquals(base + "/a", strategy.handleLoadUrl(base + "/a"));
        assertNull(strategy.handleLoadUrl("javascript:alert(1)"));
        assertNull(strategy.handleLoadUrl("intent://x#Intent;end"));
    }
}
