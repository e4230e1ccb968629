/*
 * Implements NsAaaexampleApi by forwarding each feature to the matching brick service's static
 * IMPL. Every forwarding call first checks that IMPL is non-null and otherwise does nothing, or
 * returns false in the case of isXXX. commonFeatureX is the only method that acts by itself: it
 * launches CommonFeatureXActivity directly.
 */
package com.fenrivel.novel.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fenrivel.novel.component.aaaexample.NsAaaexampleApi;
import com.fenrivel.novel.component.impl.brickservice.BsConfigService;
import com.fenrivel.novel.component.impl.brickservice.BsFeatureAService;
import com.fenrivel.novel.component.impl.brickservice.BsFeatureBService;
import com.fenrivel.novel.component.impl.brickservice.BsFeatureCService;
import com.fenrivel.novel.component.impl.brickservice.BsFeatureNeedMergeManifestService;

public final class NsAaaexampleImpl implements NsAaaexampleApi {
    @Override
    public void featureA() {
        BsFeatureAService service = BsFeatureAService.IMPL;
        // A null IMPL skips the toast silently, with no error or fallback.
        if (service != null) {
            service.showToast();
        }
    }

    @Override
    public void featureB() {
        BsFeatureBService service = BsFeatureBService.IMPL;
        if (service != null) {
            service.showToast();
        }
    }

    @Override
    public void featureC() {
        BsFeatureCService service = BsFeatureCService.IMPL;
        if (service != null) {
            // Feature C calls request() on its service rather than showing a toast.
            service.request();
        }
    }

    @Override
    public boolean isXXX() {
        BsConfigService service = BsConfigService.IMPL;
        // Falls back to false when no config service is available.
        return service != null ? service.isXXX() : false;
    }

    @Override
    public void commonFeatureX(@NonNull Activity activity) {
        // Built from the given activity, so the new screen starts in that activity's task.
        Intent intent = new Intent(activity, CommonFeatureXActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void featureNeedMergeManifest(@NonNull Context context) {
        BsFeatureNeedMergeManifestService service = BsFeatureNeedMergeManifestService.IMPL;
        if (service != null) {
            // Passes the caller's context straight through to the service, which opens the screen.
            service.openActivity(context);
        }
    }
}
