package com.fenrivel.novel.pages.polaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import backend.BackendServer;

import com.fenrivel.novel.feature.ug.PolarisTaskMgr;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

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
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        activity.selectTab("reward");
        shadowOf(Looper.getMainLooper()).idle();
        page = (PolarisTaskFragment) activity.getSupportFragmentManager().findFragmentByTag("main_tab_reward");
    }

    @After
    public void tearDown() {
        server.stop();
    }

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
        assertTrue(url, url.startsWith(server.baseUrl() + "/luckycat/novel/page/task"));
        assertTrue(url, url.contains("is_in_task_tab=1"));

        waitFor(() -> PolarisTaskMgr.getTasksByType(TaskType.TYPE_READ) != null
                && PolarisTaskMgr.getTasksByType(TaskType.TYPE_READ).size() == 2);
        assertEquals(120, PolarisTaskMgr.INSTANCE.getCoinBalance());

        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertTrue(TabReadyState.isReady(TabType.TASK_TAB));
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryLoadsAgain() {
        WebView webView = page.getWebView();
        String url = shadowOf(webView).getLastLoadedUrl();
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

        error.performClick();

        assertEquals(View.GONE, error.getVisibility());
    }
}
