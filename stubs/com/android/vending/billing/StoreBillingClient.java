package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app store's billing service (outside, not rebuilt). It connects, but the user
 * owns nothing and buys nothing: a purchase flow ends with RESULT_ITEM_UNAVAILABLE and no
 * purchase, and the owned purchases are none. Only a test's own call to {@link #setOwnedForTest}
 * or {@link #setNextPurchaseForTest} makes the store answer otherwise. The store keeps a record of
 * each purchase flow it completed, one "product token" line each, in the file the system property
 * "store.purchases" names (made at the first such purchase when unset); the app's server checks a
 * purchase against that record, as a server asks the store about a purchase token.
 */
public final class StoreBillingClient {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_SERVICE_UNAVAILABLE = 2;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;

    /** A purchase the store has completed. */
    public static final class Purchase {
        public final String productId;
        public final String orderId;
        public final String purchaseToken;
        public final long purchaseTime;

        public Purchase(String productId, String orderId, String purchaseToken, long purchaseTime) {
            this.productId = productId;
            this.orderId = orderId;
            this.purchaseToken = purchaseToken;
            this.purchaseTime = purchaseTime;
        }
    }

    public interface PurchaseCallback {
        void onResult(int resultCode, Purchase purchase);
    }

    public static final String PURCHASES_PROPERTY = "store.purchases";

    private static final List<Purchase> owned = new ArrayList<>();
    private static Purchase nextPurchase;

    private final Context context;
    private boolean connected;

    public StoreBillingClient(Context context) {
        this.context = context;
    }

    /** For a test: the purchases the user owns. */
    public static synchronized void setOwnedForTest(List<Purchase> purchases) {
        owned.clear();
        owned.addAll(purchases);
    }

    /** For a test: the next purchase flow completes with this purchase. */
    public static synchronized void setNextPurchaseForTest(Purchase purchase) {
        nextPurchase = purchase;
    }

    public boolean startConnection() {
        connected = true;
        return true;
    }

    public boolean isReady() {
        return connected;
    }

    public void endConnection() {
        connected = false;
    }

    /** Whether the store sells subscriptions here. */
    public boolean isSubscriptionSupported() {
        return connected;
    }

    public List<Purchase> queryPurchases() {
        synchronized (StoreBillingClient.class) {
            return Collections.unmodifiableList(new ArrayList<>(owned));
        }
    }

    private static void record(Purchase purchase) {
        try {
            String path = System.getProperty(PURCHASES_PROPERTY);
            if (path == null) {
                File file = File.createTempFile("store-purchases", ".txt");
                file.deleteOnExit();
                path = file.getPath();
                System.setProperty(PURCHASES_PROPERTY, path);
            }
            Files.write(Paths.get(path), (purchase.productId + " " + purchase.purchaseToken + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void launchPurchaseFlow(Activity activity, String productId, PurchaseCallback callback) {
        Purchase purchase;
        synchronized (StoreBillingClient.class) {
            purchase = nextPurchase != null && nextPurchase.productId.equals(productId) ? nextPurchase : null;
            nextPurchase = null;
            if (purchase != null) {
                owned.add(purchase);
                record(purchase);
            }
        }
        if (!connected) {
            callback.onResult(RESULT_SERVICE_UNAVAILABLE, null);
        } else if (purchase != null) {
            callback.onResult(RESULT_OK, purchase);
        } else {
            callback.onResult(RESULT_ITEM_UNAVAILABLE, null);
        }
    }
}
