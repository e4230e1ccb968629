/*
 * Offers a constructor, lifecycle hooks and a listener setter for a landing-page view, but keeps
 * no state, and none of these methods changes anything, in any call order.
 */
package com.bytedance.sdk.gabadn.core.model;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.nativevideo.INativeVideoController;

public class LandingPageModel {

    private static final String TAG = "LandingPageModel";

    public LandingPageModel(Activity activity, MaterialMeta materialMeta, String pageSource, FrameLayout container) {

    }

    private void init() {

    }

    /**
     * Returns false for any meta, including null, so it never reports a landing page;
     * isVideoWithLandingPage answers the same way.
     */
    public static boolean isLandingPage(MaterialMeta materialMeta) {
        return false;
    }

    public static boolean isVideoWithLandingPage(MaterialMeta materialMeta) {
        return false;
    }

    public void initView() {

    }

    public void onDestroy() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onStop() {

    }

    public void setNativeVideoAdListener(INativeVideoController.INativeVideoAdListener playListener) {
    }
}
