/*
 * Checks MBaseFragment: it shows the view of its layout through a ViewBinding, calls initView once
 * the binding is set, and calls initData only once the page is visible. When needEventBus is true,
 * the page also receives bus events while it is alive. Each test adds a Page to a fresh
 * FragmentActivity with commitNow, so the lifecycle callbacks have already run when the assertions
 * execute.
 */
package com.fenrivel.baselib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MBaseFragmentTest {

    /**
     * Wraps the view it is given as its root. This lets the first test compare the binding's root
     * with the fragment's view.
     */
    public static final class PageBinding implements ViewBinding {
        private final View root;

        private PageBinding(View root) {
            this.root = root;
        }

        public static PageBinding bind(View view) {
            return new PageBinding(view);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /**
     * Logs lifecycle calls as strings. initView logs whether binding was already set, so "view
     * true" shows that the binding exists before initView runs.
     */
    public static class Page extends MBaseFragment<PageBinding> {
        final List<String> calls = new ArrayList<>();
        final List<Object> events = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView() {
            calls.add("view " + (binding != null));
        }

        @Override
        public void initData() {
            calls.add("data");
        }

        @Override
        public boolean needEventBus() {
            return true;
        }

        /**
         * Receives only String posts; the Integer posted in the bus test does not reach it.
         */
        @Subscriber
        public void onText(String event) {
            events.add(event);
        }
    }

    private FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void thePageShowsTheBindingOfItsLayoutAndSetsItselfUp() {
        FragmentActivity activity = host();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertSame(page.binding.getRoot(), page.getView());
        // binding and mBinding must be the same object.
        assertSame(page.binding, page.mBinding);
        assertEquals(Arrays.asList("view true", "data"), page.calls);
    }

    @Test
    public void dataWaitsUntilAHiddenPageIsShown() {
        FragmentActivity activity = host();
        Page page = new Page();
        // Adding and hiding the page in one transaction runs initView but holds back initData
        // until the page is shown.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).hide(page).commitNow();
        assertEquals(Collections.singletonList("view true"), page.calls);

        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        assertEquals(Arrays.asList("view true", "data"), page.calls);
        assertTrue(page.isPageVisible());
    }

    @Test
    public void aPageOnTheBusHearsEventsOfItsTypeUntilItIsDestroyed() {
        FragmentActivity activity = host();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        BusProvider.post("shelf changed");
        BusProvider.post(42);
        // Only the String post was recorded; the Integer post was not.
        assertEquals(Collections.singletonList("shelf changed"), page.events);

        // Removing the page must take it off the bus, so the later post is not recorded.
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        BusProvider.post("after");
        assertEquals(Collections.singletonList("shelf changed"), page.events);
    }
}
