/*
 * Service interface for store subscriptions, found through the service manager. The queries are
 * asynchronous and report to their listeners, and launching a purchase needs an Activity. Restore
 * and restart return nothing, and close ends the billing service. The test methods take a raw
 * message or open a page.
 */
package com.bytedance.reading.bytebillingapi;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bytedance.news.common.service.manager.IService;

import java.util.ArrayList;

import sdk.pay.billing.api.BillingCallback;
import sdk.pay.billing.api.BusinessAction;
import sdk.pay.billing.api.ByteBillingProduct;
import sdk.pay.billing.api.GpPayListener;
import sdk.pay.billing.api.ProductDetailsListener;
import sdk.pay.billing.api.PurchaseListener;
import sdk.pay.billing.api.PurchasesListener;

/** The app's store billing: subscriptions through the app store. */
public interface IByteBilling extends IService {
    /**
     * The only entry that takes the Looper, context, business action and billing callback; no
     * other method receives them.
     */
    void init(Looper looper, Context context, BusinessAction businessAction, BillingCallback billingCallback);

    void querySubProductDetailsAsync(ProductDetailsListener listener);

    void querySubPurchasedAsync(PurchasesListener listener);

    void launchSubBillingFlow(ByteBillingProduct product, Activity activity, PurchaseListener listener);

    void restoreSubProduct();

    void restartByteBilling();

    void isSupportGpPay(GpPayListener listener);

    void setProcessingTimeoutAfterOrderCompletion(ArrayList<Long> timeoutList);

    void setProcessingTimeoutBeforeOrderCompletion(ArrayList<Long> timeoutList);

    void close();

    void testSendMessage(int what, Object obj);

    void testGPPage();
}
