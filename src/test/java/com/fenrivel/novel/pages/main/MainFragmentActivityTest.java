package com.fenrivel.novel.pages.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.tab.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.novel.biz.activity.ActivityRecordManager;
import e.books.reading.apps.R;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {

    @Test
    public void appStartsOnTheMainPageWithItsTabBar() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        ActivityController<MainFragmentActivity> controller = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        MainFragmentActivity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        CommonTabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        assertNotNull(tabs);
        assertSame(activity, ActivityRecordManager.inst().getCurrentActivity());
    }
}
