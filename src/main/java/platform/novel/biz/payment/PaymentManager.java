/*
 * Drives a membership purchase in the order the page calls it: products() lists what is on sale,
 * createOrder() gets a server order, and pay() hands that order's product and order ids to the
 * store billing. The billing is created lazily and is given verifyPurchase as its check of store
 * purchases. That check asks the server and updates VipManager before it reports success.
 */
package platform.novel.biz.payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.reading.bytebillingapi.IByteBilling;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.ProductInfo;
import com.fenrivel.novel.rpc.model.VipOrderData;
import com.fenrivel.novel.rpc.model.VipStatusType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import lib.core.network.ServiceFactory;
import platform.novel.base.net.exception.ApiException;
import platform.novel.biz.user.VipManager;
import platform.sdk.billing.api.model.PayRequest;
import sdk.pay.billing.api.ByteBillingProduct;
import sdk.pay.billing.api.PurchaseListener;
import services.ServiceLocator;

/**
 * Membership purchases: the products and orders come from the app's server, the payment from the
 * app store through the app's billing. A store purchase counts only after the server has checked
 * it; only then does the user become a member.
 */
public final class PaymentManager {
    public static final PaymentManager instance = new PaymentManager();

    /** The error code of a store purchase that did not complete; the sub-code is the store's. */
    public static final int ERROR_PAY_FAILED = 203;

    private final VipApi api = ServiceFactory.create(VipApi.class);
    private IByteBilling billing;

    private PaymentManager() {
    }

    /**
     * Synchronized, so concurrent first calls create and init the billing once and later calls get
     * the same object; every billing call in this class goes through here.
     */
    private synchronized IByteBilling billing() {
        if (billing == null) {
            billing = ServiceLocator.getService(IByteBilling.class);
            billing.init(Looper.getMainLooper(), BaseApplication.getAppContext(), this::verifyPurchase, ready -> {
            });
        }
        return billing;
    }

    public Observable<List<ProductInfo>> products() {
        // The request has no fields. A non-zero code fails the stream with the server's code and
        // message, and a null list on success becomes an empty list, so subscribers never get
        // null.
        return api.products(new VipApi.ProductListRequest()).map(response -> {
            if (response.code != 0) {
                throw new ApiException(response.code, response.message);
            }
            return response.data != null ? response.data : Collections.<ProductInfo>emptyList();
        });
    }

    public Observable<VipOrderData> createOrder(String productId) {
        VipApi.OrderRequest request = new VipApi.OrderRequest();
        request.productId = productId;
        request.userId = platform.novel.biz.user.AccountManager.instance.userId();
        return api.createOrder(request).map(response -> {
            // Success without data also fails, so the emitted order is never null; that error then
            // carries code 0 and the server's message.
            if (response.code != 0 || response.data == null) {
                throw new ApiException(response.code, response.message);
            }
            return response.data;
        });
    }

    /** Pays the order through the store; the result comes on the main thread's billing queue. */
    public Observable<PayResult> pay(Activity activity, PayRequest request) {
        // Runs once per subscriber: each subscription parses the order and launches its own store
        // flow.
        return Observable.create(emitter -> {
            String productId;
            String orderId;
            try {
                // bizContent must be JSON with product_id, and a missing order_id becomes an empty
                // string; content that cannot be read fails with sub-code -1 before the store is
                // involved.
                JSONObject biz = new JSONObject(request.bizContent);
                productId = biz.getString("product_id");
                orderId = biz.optString("order_id");
            } catch (JSONException | NullPointerException e) {
                emitter.onError(new ApiException(ERROR_PAY_FAILED, -1, "bad order content"));
                return;
            }
            // The listener ends the stream: success emits one PayResult with the reported order id
            // and then completes, while failure errors with ERROR_PAY_FAILED and the store's code
            // as sub-code.
            billing().launchSubBillingFlow(new ByteBillingProduct(productId, orderId), activity, new PurchaseListener() {
                @Override
                public void onSuccess(String paidProductId, String paidOrderId) {
                    emitter.onNext(new PayResult(paidOrderId));
                    emitter.onComplete();
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    emitter.onError(new ApiException(ERROR_PAY_FAILED, errorCode, message));
                }
            });
        });
    }

    /** Asks the store for the subscriptions the user owns; each is checked again and restores the membership. */
    public void restore() {
        // Goes through billing(), so the billing is set up with its purchase check before the
        // restore starts.
        billing().restoreSubProduct();
    }

    /** Opens the store's page where the user manages the subscription. */
    public void launchSubscriptionManagement(Activity activity, String productId) {
        if (activity == null) {
            return;
        }
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon()
                .appendQueryParameter("sku", productId != null ? productId : "")
                .appendQueryParameter("package", activity.getPackageName()).build();
        // If no app can open the link, startActivity throws ActivityNotFoundException, a
        // RuntimeException, and the call ends without effect.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (RuntimeException ignored) {
        }
    }

    /** The server checks a store purchase; a paid one makes the user a member. */
    private void verifyPurchase(String productId, String purchaseToken, PurchaseListener listener) {
        VipApi.VerifyRequest request = new VipApi.VerifyRequest();
        request.productId = productId;
        request.purchaseToken = purchaseToken;
        // A non-zero code or missing data fails the listener with the server's code and message; a
        // transport error fails it with ERROR_PAY_FAILED and the error's message.
        api.verify(request).subscribe(response -> {
            if (response.code != 0 || response.data == null) {
                listener.onFailed(response.code, response.message);
                return;
            }
            // If findByValue gives null, the status is stored as NONE, which VipInfo.isValid()
            // never counts as valid.
            VipStatusType status = VipStatusType.findByValue(response.data.vipStatus);
            // The membership is stored and broadcast before the listener hears success, so code
            // reacting to that success already sees it.
            VipManager.instance.update(new VipManager.VipInfo(status != null ? status : VipStatusType.NONE, response.data.expireTime));
            listener.onSuccess(productId, response.data.orderId);
        }, error -> listener.onFailed(ERROR_PAY_FAILED, error.getMessage()));
    }

    /** A completed payment. */
    public static final class PayResult {
        private final String orderId;

        public PayResult(String orderId) {
            this.orderId = orderId;
        }

        public String orderId() {
            return orderId;
        }
    }
}
