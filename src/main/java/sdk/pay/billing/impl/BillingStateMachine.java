/*
 * Drives a store billing client through messages handled one at a time on the given looper. start
 * builds the handler and queues the first connect; sendMessage drops anything sent before that,
 * since there is no handler yet. Every piece of work first calls connect, which keeps the
 * SupportChecker and the BillingCallback up to date. New and restored purchases both go through
 * verify, which hands them to the BusinessAction. The token is recorded in BillingStore only when
 * the host reports success.
 */
package sdk.pay.billing.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.vending.billing.StoreBillingClient;

import java.util.ArrayList;
import java.util.List;

import sdk.pay.billing.api.BillingCallback;
import sdk.pay.billing.api.BillingFlowParams;
import sdk.pay.billing.api.BusinessAction;
import sdk.pay.billing.api.ProductDetailsListener;
import sdk.pay.billing.api.PurchaseListener;
import sdk.pay.billing.api.PurchasesListener;
import sdk.pay.billing.impl.store.BillingStore;

/**
 * Runs the billing work on its looper, one message at a time: 1 (re)connect to the store,
 * 7 restore the owned subscriptions, 9 start a purchase, 100 list the store's products,
 * 101 list the owned subscriptions. A completed purchase goes to the host to verify before the
 * buyer hears of success.
 */
public final class BillingStateMachine {
    public static final int MSG_CONNECT = 1;
    public static final int MSG_RESTORE = 7;
    public static final int MSG_LAUNCH_FLOW = 9;
    public static final int MSG_QUERY_PRODUCTS = 100;
    public static final int MSG_QUERY_PURCHASES = 101;

    public final Context context;
    public final SupportChecker supportChecker = new SupportChecker();
    /**
     * Null until start; sendMessage does nothing while it is null.
     */
    public Handler handler;
    /**
     * Created lazily by getBillingClient; read it through that method, because the field can still
     * be null.
     */
    public StoreBillingClient billingClient;
    public ArrayList<Long> processingTimeoutAfterOrderCompletion;
    public ArrayList<Long> processingTimeoutBeforeOrderCompletion;

    private final Looper looper;
    private final BusinessAction businessAction;
    private final BillingCallback billingCallback;
    private final BillingStore store;

    public BillingStateMachine(Looper looper, Context context, BusinessAction businessAction, BillingCallback billingCallback, BillingStore store) {
        this.looper = looper;
        this.context = context;
        this.businessAction = businessAction;
        this.billingCallback = billingCallback;
        this.store = store;
    }

    /**
     * No lock guards this lazy creation; in this class it is only reached from work running on the
     * handler's looper.
     */
    public StoreBillingClient getBillingClient() {
        if (billingClient == null) {
            billingClient = new StoreBillingClient(context);
        }
        return billingClient;
    }

    public void start() {
        handler = new Handler(looper, this::handle);
        sendMessage(MSG_CONNECT);
    }

    public void sendMessage(int what) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what));
        }
    }

    /**
     * obj must match the code, because handle casts it: BillingFlowParams for 9,
     * ProductDetailsListener for 100, and PurchasesListener for 101.
     */
    public void sendMessage(int what, Object obj) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, obj));
        }
    }

    /**
     * Returning true marks the five known codes as handled; any other code returns false and falls
     * through to the Handler's own handling.
     */
    private boolean handle(Message message) {
        switch (message.what) {
            case MSG_CONNECT:
                connect();
                return true;
            case MSG_RESTORE:
                restore();
                return true;
            case MSG_LAUNCH_FLOW:
                launch((BillingFlowParams) message.obj);
                return true;
            case MSG_QUERY_PRODUCTS: {
                // The products on sale are listed by the app's server; the store lists none of its own.
                ProductDetailsListener listener = (ProductDetailsListener) message.obj;
                listener.onResult(connect() ? StoreBillingClient.RESULT_OK : StoreBillingClient.RESULT_SERVICE_UNAVAILABLE, new ArrayList<>());
                return true;
            }
            case MSG_QUERY_PURCHASES: {
                PurchasesListener listener = (PurchasesListener) message.obj;
                List<String> owned = new ArrayList<>();
                // When the store is not ready, the purchase query is skipped and the listener gets
                // service unavailable with an empty list.
                boolean ready = connect();
                if (ready) {
                    for (StoreBillingClient.Purchase purchase : getBillingClient().queryPurchases()) {
                        owned.add(purchase.productId);
                    }
                }
                listener.onResult(ready ? StoreBillingClient.RESULT_OK : StoreBillingClient.RESULT_SERVICE_UNAVAILABLE, owned);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Runs before every request. A ready client is reused; otherwise one connection attempt is
     * made. Support is true only when the client is connected and subscriptions are supported. The
     * callback hears the ready state every time, whether or not it changed.
     */
    private boolean connect() {
        StoreBillingClient client = getBillingClient();
        boolean ready = client.isReady() || client.startConnection();
        supportChecker.update(ready && client.isSubscriptionSupported());
        if (billingCallback != null) {
            billingCallback.onBillingStateChanged(ready);
        }
        return ready;
    }

    /** Each owned subscription goes to the host again, which grants it anew (as after a restart). */
    private void restore() {
        // An unreachable store ends the restore silently; no listener is told.
        if (!connect()) {
            return;
        }
        for (StoreBillingClient.Purchase purchase : getBillingClient().queryPurchases()) {
            // With no buyer waiting, a restored purchase is only recorded as verified when the
            // host succeeds.
            verify(purchase, null);
        }
    }

    /**
     * When the store cannot connect, the buyer fails at once with service unavailable, and no
     * purchase flow is started.
     */
    private void launch(BillingFlowParams params) {
        if (!connect()) {
            params.listener.onFailed(StoreBillingClient.RESULT_SERVICE_UNAVAILABLE, "store unavailable");
            return;
        }
        // Only an OK result that comes with a purchase goes on to verification. Any other code, or
        // a null purchase, fails with the store's code.
        getBillingClient().launchPurchaseFlow(params.activity, params.product.productId, (resultCode, purchase) -> {
            if (resultCode == StoreBillingClient.RESULT_OK && purchase != null) {
                verify(purchase, params.listener);
            } else {
                params.listener.onFailed(resultCode, "purchase not completed");
            }
        });
    }

    /**
     * Wraps the buyer's listener so the token is recorded before success is passed on; a host
     * failure only forwards the code and message. listener may be null, as it is for restores.
     */
    private void verify(StoreBillingClient.Purchase purchase, PurchaseListener listener) {
        businessAction.verifyPurchase(purchase.productId, purchase.purchaseToken, new PurchaseListener() {
            @Override
            public void onSuccess(String productId, String orderId) {
                store.markVerified(purchase.purchaseToken);
                if (listener != null) {
                    listener.onSuccess(productId, orderId);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (listener != null) {
                    listener.onFailed(errorCode, message);
                }
            }
        });
    }
}
