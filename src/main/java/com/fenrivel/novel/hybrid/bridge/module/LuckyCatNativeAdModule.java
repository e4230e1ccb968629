/*
 * Handles a web request to show a native ad by parsing the bridge call's full parameter object
 * into a NativeAdContent and routing it one of two ways. In a spark container, or when no WebView
 * is attached, the content goes straight to UgAdDelegator with the activity and kit view.
 * Otherwise it is posted to an activity-scoped ViewModel whose dataLiveData carries it to
 * observers in that activity. Exceptions thrown along the way are logged and swallowed.
 */
package com.fenrivel.novel.hybrid.bridge.module;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.google.gson.Gson;
import com.fenrivel.baselib.utils.UnPeekLiveData;
import com.fenrivel.novel.advert.ugad.api.UgAdDelegator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import lib.novel.base.util.AppLogger;
import shared.core.feature.ad.model.nativead.NativeAdContent;
import shared.core.feature.util.BookMallAnimUtils;
import shared.hybrid.kit.api.view.KitView;
import shared.hybrid.monitor.ErrorReporter;

import org.json.JSONObject;

public final class LuckyCatNativeAdModule {
    public static final LuckyCatNativeAdModule instance = new LuckyCatNativeAdModule();

    /**
     * Web code calls this as luckycatShowNativeAds, not by the Java method name; the
     * __all_params__ key delivers the whole request object as content.
     */
    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "luckycatShowNativeAds")
    public final void luckycatShowNativeAd(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        AppLogger.info("UgAd-boxReward", "LuckyCatNativeAdModule.luckycatShowNativeAd: content=" + content + " ");

        try {
            // A null content, or JSON that Gson cannot map, throws here and lands in the catch, so
            // nothing is dispatched.
            NativeAdContent contentObj = new Gson().fromJson(content.toString(), NativeAdContent.class);
            Activity activity = bridgeContext.getActivity();
            // A missing WebView is routed the same way as a spark context, since that path needs
            // only the activity and the kit view.
            if (BookMallAnimUtils.isSparkContext(bridgeContext) || null == bridgeContext.getWebView()) {// spark container
                AppLogger.info("UgAd-boxReward", "LuckyCatNativeAdModule.luckycatShowNativeAd, isSpark");
                KitView kitView = BookMallAnimUtils.getKitView(bridgeContext);

                // If either is missing, the request is dropped after logging and reporting, with
                // no retry.
                if (activity != null && kitView != null) {
                    UgAdDelegator.INSTANCE.loadAdFromSpark(activity, kitView, contentObj);
                } else {
                    AppLogger.error("UgAd-boxReward", "LuckyCatNativeAdModule.luckycatShowNativeAd, isSpark, activity/kitView is null");
                    ErrorReporter.report("LuckyCatNativeAdModule.luckycatShowNativeAd, isSpark, activity/kitView is null");
                }
                return;
            } else {
                // Only a ComponentActivity owns the ViewModelStore, default factory and creation
                // extras used below.
                if (activity != null && activity instanceof ComponentActivity) {

                    AppLogger.info("UgAd-boxReward", "LuckyCatNativeAdModule.luckycatShowNativeAd: dispatchAction now ");
                    ComponentActivity componentActivity = (ComponentActivity) activity;
                    // ViewModelLazy over the activity's own store, factory and extras yields the
                    // activity-scoped instance, which is shared with any other code in this
                    // activity that requests this ViewModel class.
                    BridgeModuleToBenefitPageViewModel bridgeModuleToBenefitPageViewModel = (BridgeModuleToBenefitPageViewModel) new ViewModelLazy(Reflection.getOrCreateKotlinClass(BridgeModuleToBenefitPageViewModel.class), new Function0() {
                        @Override
                        public Object invoke() {
                            ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                            return viewModelStore;
                        }
                    }, new Function0() {
                        @Override
                        public Object invoke() {
                            ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                            return defaultViewModelProviderFactory;
                        }
                    }, new Function0() {
                        @Override
                        public Object invoke() {
                            CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                            return defaultViewModelCreationExtras;
                        }
                    }).getValue();

                    bridgeModuleToBenefitPageViewModel.dataLiveData.postValue(contentObj);
                } else {
                    AppLogger.info("UgAd-boxReward", "LuckyCatNativeAdModule.luckycatShowNativeAd: 32 ");
                }
            }
        } catch (Throwable t) {
            AppLogger.logException("UgAd-boxReward", "LuckyCatNativeAdModule.luckycatShowNativeAd: ", t);
        }
        // Reached on the non-spark path whether the content was posted, skipped or an exception
        // was caught.
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(null, "success"));
    }

    /**
     * Carries parsed ad content from the bridge to observers in the same activity, and lives as
     * long as that activity's ViewModelStore.
     */
    public static final class BridgeModuleToBenefitPageViewModel extends ViewModel {
        public final UnPeekLiveData<NativeAdContent> dataLiveData = new UnPeekLiveData<>();

    }
}
