/*
 * Checks the example component through its static `IMPL` handles, using Robolectric shadows to
 * read toasts and started activities. Each call posts work to the main looper, so the looper is
 * drained before the latest toast is read. Two features must show their own toast, and the toast
 * service must show one with a "Short:" prefix. A null `BsFeatureCService.IMPL` must leave the
 * toast count unchanged, and two features must start their own activities.
 */
package com.fenrivel.novel.component.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.fenrivel.novel.component.aaaexample.NsAaaexampleApi;
import com.fenrivel.novel.component.impl.aaaexample.FeatureNeedMergeManifestActivity;
import com.fenrivel.novel.component.impl.brickservice.BsFeatureCService;
import com.fenrivel.novel.component.impl.brickservice.BsToastService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NsAaaexampleImplTest {
    @Test
    public void theBrickServicesAreFoundAndShowTheirToasts() {
        NsAaaexampleApi api = NsAaaexampleApi.IMPL;
        api.featureA();
        // Toasts are posted, so without draining the main looper the latest toast would still be
        // an earlier one, or none.
        ShadowLooper.idleMainLooper();
        assertEquals("This is Feature A!", ShadowToast.getTextOfLatestToast());
        api.featureB();
        ShadowLooper.idleMainLooper();
        assertEquals("This is Feature B!", ShadowToast.getTextOfLatestToast());
        // Called through the brick service directly, not through `NsAaaexampleApi`, so its
        // expected text comes from `BsToastService`'s own implementation.
        BsToastService.IMPL.showToast();
        ShadowLooper.idleMainLooper();
        assertEquals("Short:This is Feature CCC!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theConfigIsReadAndAMissingServiceDoesNothing() {
        assertFalse(NsAaaexampleApi.IMPL.isXXX());
        assertNull(BsFeatureCService.IMPL);
        // The count is read first so the check compares before and after, and does not depend on
        // toasts other tests have shown.
        int toasts = ShadowToast.shownToastCount();
        NsAaaexampleApi.IMPL.featureC();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void theExampleFeaturesOpenTheirPages() {
        // A set-up activity is needed because its shadow records each `startActivity` made through
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NsAaaexampleApi.IMPL.commonFeatureX(activity);
        // `getNextStartedActivity` removes the intent it returns, so the second read below sees
        // only the intent from `featureNeedMergeManifest`.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonFeatureXActivity.class.getName(), started.getComponent().getClassName());
        NsAaaexampleApi.IMPL.featureNeedMergeManifest(activity);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeatureNeedMergeManifestActivity.class.getName(), started.getComponent().getClassName());
    }
}
