/*
 * Checks CommonLayout, which takes the place of a content view inside that view's parent and shows
 * exactly one of the content view, the loading view and the error view. A click on the error view
 * runs the retry callback given to createInstance.
 */
package com.fenrivel.baselib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonLayoutTest {

    @Test
    public void showsOneStateAtATimeAndTheErrorViewRetries() {
        FrameLayout page = new FrameLayout(RuntimeEnvironment.getApplication());
        View content = new View(page.getContext());
        page.addView(content);
        AtomicInteger retries = new AtomicInteger();

        // createInstance puts the layout between the page and the content, so the layout becomes
        // the content's parent.
        CommonLayout layout = CommonLayout.createInstance(content, retries::incrementAndGet);
        assertSame(layout, content.getParent());

        // The loading state hides both the content and the error view.
        layout.setState(CommonLayout.STATE_LOADING);
        assertEquals(View.VISIBLE, layout.loadingView.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.GONE, layout.errorView.getVisibility());

        layout.showError();
        assertEquals(View.VISIBLE, layout.errorView.getVisibility());
        assertEquals(View.GONE, layout.loadingView.getVisibility());
        // One click on the error view runs the retry once, taking the counter from 0 to 1.
        layout.errorView.performClick();
        assertEquals(1, retries.get());

        layout.showContent();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, layout.errorView.getVisibility());
    }
}
