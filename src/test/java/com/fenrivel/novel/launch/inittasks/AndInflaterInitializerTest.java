/*
 * Checks the launch step that sets up the async inflater from the "and_inflater_config" JSON kept
 * in the "app_settings" preferences. With no stored setting it leaves the state unset. Once the
 * setting is written and launch runs again, it applies the config, installs InflateListener and
 * InflateMonitor, and keeps one prebuilt view of the boot layout.
 */
package com.fenrivel.novel.launch.inittasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.fenrivel.novel.launch.LaunchTasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import e.books.reading.apps.R;

/** The async inflater is set up at launch only when its setting, kept from an earlier start, says so. */
@RunWith(RobolectricTestRunner.class)
public class AndInflaterInitializerTest {
    @Test
    public void withItsSettingOnAStartSetsUpTheInflaterWhichInflatesTheBootLayoutAhead() throws Exception {
        // Waiting on an empty task submitted to LAUNCH_THREAD lets the launch work queued there
        // before it run first.
        LaunchTasks.LAUNCH_THREAD.submit(() -> { }).get();
        // The first start had no setting.
        assertNull(t.a.b_5);

        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the setting is stored before LaunchTasks.run reads it.
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("and_inflater_config",
                "{\"enable\":true,\"cache_enable\":true,\"preload_enable\":true,\"thread_count\":12}").commit();
        LaunchTasks.run(app);
        LaunchTasks.LAUNCH_THREAD.submit(() -> { }).get();
        // Waits the same way on the executor that this call returns, so work handed on from the
        // launch thread has finished too.
        b.a.c0.g.a.f.c().submit(() -> { }).get();

        // 12 threads are out of range: one.
        assertEquals(1, t.a.b_5.b);
        assertTrue(t.a.b_5.d && t.a.b_5.e && b.l.b.a.b_5);
        assertTrue(b.l.b.a.a_4 instanceof InflateListener);
        assertTrue(b.a.c0.a.b_5 instanceof InflateMonitor);
        // Exactly one prebuilt view is kept for the boot layout.
        assertEquals(1, t.a.KEPT.get(R.layout.and_inflater_initializer_0275).size());
    }
}
