/*
 * Handles the task page's request to open the offer wall. It checks that the calling activity can
 * own view models, posts an open action to that activity's view model for the page to act on, and
 * answers the bridge call at once.
 */
package com.fenrivel.novel.hybrid.bridge.module;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.pages.polaris.offerwall.BridgeModuleToPolarisPageViewModel;

/**
 * Bridge module for the task page's offer wall call, kept as one shared instance: the call is
 * handed to the page's OfferWall through the activity's BridgeModuleToPolarisPageViewModel.
 */
public final class LuckyCatOfferWallModule {
    public static final LuckyCatOfferWallModule instance = new LuckyCatOfferWallModule();

    /**
     * Protected, so only pages accepted by the authenticator set in LuckyCatLiteService.init can
     * call it.
     */
    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "luckycatOpenOfferWall")
    public final void luckycatOpenOfferWall(@BridgeContext IBridgeContext bridgeContext) {
        Activity activity = bridgeContext.getActivity();
        // A missing activity, or one without view model support, gets an error result and nothing
        // is posted.
        if (!(activity instanceof ComponentActivity)) {
            bridgeContext.callback(BridgeResult.Companion.createErrorResult("no page activity"));
            return;
        }
        // The provider is scoped to the activity, so anything asking for this view model with the
        // same activity gets the same instance. postValue may be called from any thread and
        // delivers on the main thread.
        new ViewModelProvider((ComponentActivity) activity).get(BridgeModuleToPolarisPageViewModel.class).actions
                .postValue(BridgeModuleToPolarisPageViewModel.OfferWallAction.OPEN_OFFER_WALL);
        // Success means only that the action was posted, not that the offer wall opened.
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(null, "success"));
    }
}
