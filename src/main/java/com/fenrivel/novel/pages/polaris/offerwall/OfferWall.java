/*
 * Drives an ad offer wall from a WebView page. The constructor fetches the activity-scoped
 * BridgeModuleToPolarisPageViewModel and observes its actions until the activity is destroyed, so
 * each posted OPEN_OFFER_WALL opens the wall with the current time in milliseconds as its session
 * id. openOfferWall first runs initOfferWall if loadingFlag.a() returns false, then queues a
 * loading task on TaskDispatcher's main queue, tells the page through the receiveFrontEndMsg JS
 * event, and asks the UgOfferWallAd service to open the wall. The SDK callbacks then queue hide,
 * fail or toast tasks and send matching events back to the WebView.
 */
package com.fenrivel.novel.pages.polaris.offerwall;

import android.app.Application;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;
import com.ss.android.agilelogger.ALog;
import com.fenrivel.novel.advert.ugad.api.offerwall.UgOfferWallAd;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import lib.novel.base.event.EventParams;
import lib.app.base.report.ReportManager;
import lib.app.base.task.TaskDispatcher;
import lib.app.base.util.Logger2;
import lib.app.novel.advert.ugad.api.offerwall.OfferWallError;
import lib.app.novel.advert.ugad.api.offerwall.OfferWallInitListener;
import lib.app.novel.advert.ugad.api.offerwall.OfferWallListener;
import lib.app.novel.advert.ui.loading.LoadingController;
import app.core.biz.hybrid.message.FrontEndMessage;
import lib.app.novel.pages.polaris.offerwall.HideLoadingTask;
import lib.app.novel.pages.polaris.offerwall.ShowLoadingFailTask;
import lib.app.novel.pages.polaris.offerwall.ShowLoadingTask;
import lib.app.novel.pages.polaris.offerwall.ShowToastTask;
import lib.sdk.service.core.ServiceLookup;

import x1.a.a;

public final class OfferWall {
    /**
     * Kept as a field so the very same instance can be removed from actions on ON_DESTROY.
     */
    public final ActionObserver actionObserver;
    public final ComponentActivity activity;
    public LoadingController loadingHelper;
    /**
     * initOfferWall calls b(true) on it before starting the SDK, and the connect-failure callback
     * calls b(false); openOfferWall reads a() to decide whether to run initOfferWall first.
     */
    public final a loadingFlag;
    /**
     * Resolved on the first getValue; the constructor calls getValue at once, so the ViewModel
     * exists from construction onward.
     */
    public final Lazy viewModel;
    public final WebView webView;

    public final class ActionObserver implements Observer<BridgeModuleToPolarisPageViewModel.OfferWallAction> {
        public ActionObserver() {
        }

        @Override
        public void onChanged(BridgeModuleToPolarisPageViewModel.OfferWallAction offerWallAction) {
            if (offerWallAction != null) {
                try {
                    // OPEN_OFFER_WALL is the only constant, so every non-null action takes this
                    // branch; the surrounding try stops an exception from openOfferWall from
                    // escaping into LiveData dispatch, where it is logged and dropped instead.
                    if (offerWallAction.ordinal() == 0) {
                        Logger2.debug("UgAd-offerwall", "OfferWall.initOfferWall: openOfferWall ");
                        OfferWall.this.openOfferWall(String.valueOf(System.currentTimeMillis()));
                    }
                } catch (Throwable th) {
                    Logger2.warn("UgAd-offerwall", "ActionObserver.onChanged: 98 ", th);
                }
            }
        }
    }

    public OfferWall(ComponentActivity componentActivity, WebView webView2) {
        this.activity = componentActivity;
        this.webView = webView2;
        DefaultViewModelFactoryProvider defaultViewModelFactoryProvider = new DefaultViewModelFactoryProvider(componentActivity);
        // Backed by the activity's ViewModelStore and default factory, so any other code in the
        // activity asking for this class gets the same instance, and its posts reach this
        // observer.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BridgeModuleToPolarisPageViewModel.class), new ViewModelStoreProvider(componentActivity), defaultViewModelFactoryProvider);
        this.actionObserver = new ActionObserver();
        this.loadingFlag = t1.a.a.k(false);
        ((BridgeModuleToPolarisPageViewModel) this.viewModel.getValue()).actions.observeForever(this.actionObserver);
        // observeForever ignores lifecycle, and the ViewModel can outlive this activity instance
        // across configuration changes, so on ON_DESTROY this observer removes the action observer
        // and then itself; otherwise the observer, and through it this OfferWall and its activity,
        // would stay referenced.
        componentActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((BridgeModuleToPolarisPageViewModel) OfferWall.this.viewModel.getValue()).actions.removeObserver(OfferWall.this.actionObserver);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    /**
     * Used by the SDK callbacks: instead of hiding inline, it queues a HideLoadingTask for this
     * OfferWall on TaskDispatcher's main queue, as the show, fail and toast paths do.
     */
    public static final void hideLoading(OfferWall offerWall) {
        Logger2.debug("UgAd-offerwall", "OfferWall.hideLoading: 93 ");
        TaskDispatcher dispatcher = TaskDispatcher.Holder.INSTANCE;
        dispatcher.mainQueue.enqueue(new HideLoadingTask(offerWall, "hide loading"));
    }

    public final void initOfferWall() {
        if (this.activity != null) {
            try {
                // Called before the service lookup, so it happens even when no UgOfferWallAd is
                // registered or init throws; only onConnectFailure calls b(false).
                this.loadingFlag.b(true);
                Logger2.debug("UgAd-offerwall", "PolarisTaskFragment.initOfferWall: 440 ");
                UgOfferWallAd ad = (UgOfferWallAd) ServiceLookup.getService(Reflection.getOrCreateKotlinClass(UgOfferWallAd.class));
                if (ad != null) {
                    Application application = this.activity.getApplication();
                    ad.init(application, new OfferWallInitListener() {
                        @Override
                        public void onConnectFailure() {
                            OfferWall.this.loadingFlag.b(false);
                        }

                        @Override
                        public void onConnectSuccess() {
                        }
                    });
                }
                // Registers the receiveFrontEndMsg event that openOfferWall and its callbacks send
                // to the WebView; it runs even when no service is registered, but is skipped if
                // ad.init throws.
                JsBridgeManager.INSTANCE.registerJsEvent("receiveFrontEndMsg", "protected");
            } catch (Throwable th) {
                ALog.e("UgAd-offerwall", "PolarisTaskFragment.initOfferWall: 438 ", th);
            }
        } else {
            Logger2.debug("UgAd-offerwall", "PolarisTaskFragment.initOfferWall: 455 ");
        }
    }

    public final void openOfferWall(String sessionId) {
        Logger2.debug("UgAd-offerwall", "OfferWall.openOfferWall: sessionId=" + sessionId + " ");
        // The open continues after initOfferWall whatever its outcome: loading is shown and the
        // SDK is asked to open either way.
        if (!this.loadingFlag.a()) {
            Logger2.info("UgAd-offerwall", "OfferWall.openOfferWall: need init  ");
            initOfferWall();
        }
        Logger2.debug("UgAd-offerwall", "OfferWall.showLoading: sessionId=" + sessionId + ' ');
        TaskDispatcher dispatcher = TaskDispatcher.Holder.INSTANCE;
        dispatcher.mainQueue.enqueue(new ShowLoadingTask(this, sessionId, "showLoading"));
        JsbridgeEventHelper.INSTANCE.sendEvent("receiveFrontEndMsg",
                BridgeJson.toJsonObject(new FrontEndMessage("offerWallOpenOfferWall", null, 2)), this.webView);
        // The service is looked up again here rather than kept from initOfferWall; the same
        // sessionId is passed to the SDK and reused by the fail path.
        UgOfferWallAd ad = (UgOfferWallAd) ServiceLookup.getService(Reflection.getOrCreateKotlinClass(UgOfferWallAd.class));
        if (ad != null) {
            ad.openOfferWall(this.activity, new OfferWallListener() {
                @Override
                public void onRequestFailure(OfferWallError error) {
                    Logger2.debug("UgAd-offerwall",
                            "OfferWall.onRequestFailure: thread=" + Thread.currentThread() + ' ');
                    OfferWall offerWall = OfferWall.this;
                    String s = sessionId;
                    Logger2.debug("UgAd-offerwall", "OfferWall.showLoadingFail: sessionId=" + s + " ");
                    TaskDispatcher failDispatcher = TaskDispatcher.Holder.INSTANCE;
                    failDispatcher.mainQueue.enqueue(new ShowLoadingFailTask(offerWall, s, "showLoadingFail"));
                    JsbridgeEventHelper.INSTANCE.sendEvent("receiveFrontEndMsg",
                            BridgeJson.toJsonObject(new FrontEndMessage("offerWallShowFail", null, 2)), OfferWall.this.webView);
                }

                @Override
                public void onContentDismiss() {
                    Logger2.debug("UgAd-offerwall", "OfferWall.onContentDismiss: 244 ");
                    OfferWall.hideLoading(OfferWall.this);
                    JsbridgeEventHelper.INSTANCE.sendEvent("receiveFrontEndMsg",
                            BridgeJson.toJsonObject(new FrontEndMessage("offerWallDismiss", null, 2)), OfferWall.this.webView);
                }

                @Override
                public void onRequestSuccess(boolean isContentAvailable) {
                    Logger2.debug("UgAd-offerwall", "OfferWall.onRequestSuccess: isContentAvailable=" + isContentAvailable + " ");
                    // A successful request with no content counts as a show failure for the page.
                    // Loading is hidden and a toast is queued here.
                    if (!isContentAvailable) {
                        OfferWall.hideLoading(OfferWall.this);
                        TaskDispatcher toastDispatcher = TaskDispatcher.Holder.INSTANCE;
                        toastDispatcher.mainQueue.enqueue(new ShowToastTask("show toast"));
                        JsbridgeEventHelper.INSTANCE.sendEvent("receiveFrontEndMsg",
                                BridgeJson.toJsonObject(new FrontEndMessage("offerWallShowFail", null, 2)), OfferWall.this.webView);
                    }
                }

                @Override
                public void onContentShow() {
                    // Hides loading, tells the page offerWallContentShow, and is the only callback
                    // that reports show_ad with ad_type offerwall.
                    Logger2.debug("UgAd-offerwall", "OfferWall.onContentShow: 234 ");
                    OfferWall.hideLoading(OfferWall.this);
                    JsbridgeEventHelper.INSTANCE.sendEvent("receiveFrontEndMsg",
                            BridgeJson.toJsonObject(new FrontEndMessage("offerWallContentShow", null, 2)), OfferWall.this.webView);
                    EventParams params = new EventParams();
                    params.put("ad_type", "offerwall");
                    params.put("position", "420");
                    ReportManager.onEvent("show_ad", params);
                }

                @Override
                public void onCancel() {
                    // Cancel only hides loading; no event reaches the page, unlike dismiss.
                    Logger2.debug("UgAd-offerwall", "OfferWall.onCancel: 262 ");
                    OfferWall.hideLoading(OfferWall.this);
                }

                @Override
                public void onContentReady() {
                    Logger2.debug("UgAd-offerwall", "OfferWall.onContentReady: 230 ");
                }

                @Override
                public void onRewardRequest(String itemId, int quantity) {
                }

                @Override
                public void onPurchaseRequest(String productId) {
                }

                @Override
                public void onClick() {
                }
            }, sessionId);
        }
    }
}
