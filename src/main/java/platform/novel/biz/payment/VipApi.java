/*
 * Declares the three membership calls and their JSON bodies, with Gson's SerializedName giving
 * each field its JSON key. The network factory in PaymentManager builds the implementation from
 * each method's HttpRoute, which names the HTTP method and path. Every response has the same code,
 * message and data shape, and PaymentManager treats only code 0 as success.
 */
package platform.novel.biz.payment;

import com.fenrivel.novel.rpc.model.ProductInfo;
import com.fenrivel.novel.rpc.model.VipOrderData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import io.reactivex.Observable;
import lib.core.network.annotation.HttpRoute;

/** The server's membership routes: products on sale, order creation, purchase check. */
public interface VipApi {
    @HttpRoute("$GET /i18n_novel/vip/product/list/v1/")
    Observable<ProductListResponse> products(ProductListRequest request);

    @HttpRoute("$POST /i18n_novel/vip/order/create/v1/")
    Observable<OrderResponse> createOrder(OrderRequest request);

    @HttpRoute("$POST /i18n_novel/vip/order/verify/v1/")
    Observable<VerifyResponse> verify(VerifyRequest request);

    /**
     * Has no fields because the product list needs no parameters.
     */
    final class ProductListRequest {
    }

    final class ProductListResponse {
        @SerializedName("code")
        public int code;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public List<ProductInfo> data;
    }

    /**
     * user_id is filled from the signed-in account by PaymentManager.createOrder.
     */
    final class OrderRequest {
        @SerializedName("product_id")
        public String productId;
        @SerializedName("user_id")
        public String userId;
    }

    final class OrderResponse {
        @SerializedName("code")
        public int code;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public VipOrderData data;
    }

    /**
     * purchase_token is the store's token for the purchase the server is asked to check.
     */
    final class VerifyRequest {
        @SerializedName("product_id")
        public String productId;
        @SerializedName("purchase_token")
        public String purchaseToken;
    }

    final class VerifyResponse {
        @SerializedName("code")
        public int code;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public VerifyData data;
    }

    /**
     * vip_status is mapped to VipStatusType by PaymentManager. expire_time is in seconds, which
     * VipInfo turns into milliseconds. Fields missing from the JSON stay 0.
     */
    final class VerifyData {
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("vip_status")
        public int vipStatus;
        @SerializedName("expire_time")
        public long expireTime;
    }
}
