// Part of the API server stand-in (stubs/backend): the membership routes (products on sale, order
// creation, purchase check), computed from "vip_products" of the data and the store's record of
// the purchases it completed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

final class PayRoutes {
    private PayRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/i18n_novel/vip/product/list/v1/", PayRoutes::products);
        server.route("POST", "/i18n_novel/vip/order/create/v1/", PayRoutes::createOrder);
        server.route("POST", "/i18n_novel/vip/order/verify/v1/", PayRoutes::verify);
    }

    /** The products on sale, in the data's order. */
    static Object products(Request request, Store store) {
        return BackendServer.ok(Store.array(store.list("vip_products")));
    }

    /** A new order for a product on sale: the store payload and its signature. */
    static Object createOrder(Request request, Store store) throws BackendServer.HttpError {
        String productId = request.require("product_id");
        if (store.find("vip_products", "product_id", productId) == null) {
            throw new BackendServer.HttpError(404, "no product " + productId);
        }
        List<JsonObject> orders = store.list("vip_orders");
        String orderId = "order-" + (orders.size() + 1);
        long timestamp = System.currentTimeMillis() / 1000;
        JsonObject biz = new JsonObject();
        biz.addProperty("product_id", productId);
        biz.addProperty("order_id", orderId);
        biz.addProperty("user_id", request.param("user_id", "0"));
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("merchant_id", "app-merchant");
        order.addProperty("biz_content", biz.toString());
        order.addProperty("timestamp", timestamp);
        order.addProperty("sign", sign(biz.toString() + timestamp));
        order.addProperty("status", "created");
        store.add("vip_orders", order);
        return BackendServer.ok(order);
    }

    /**
     * Checks a store purchase: only a purchase of this product that the store completed (its record,
     * the file the system property "store.purchases" names) grants membership; any other token is
     * refused.
     */
    static Object verify(Request request, Store store) throws BackendServer.HttpError {
        String productId = request.require("product_id");
        String token = request.require("purchase_token");
        if (store.find("vip_products", "product_id", productId) == null) {
            throw new BackendServer.HttpError(404, "no product " + productId);
        }
        if (!storeCompleted(productId, token)) {
            throw new BackendServer.HttpError(403, "no store purchase " + token + " of " + productId);
        }
        JsonObject result = new JsonObject();
        result.addProperty("product_id", productId);
        result.addProperty("order_id", "paid-" + token);
        result.addProperty("vip_status", 2);
        result.addProperty("expire_time", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
        return BackendServer.ok(result);
    }

    private static boolean storeCompleted(String productId, String token) {
        String path = System.getProperty("store.purchases");
        try {
            return path != null && Files.exists(Paths.get(path))
                    && Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8).contains(productId + " " + token);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
