/*
 * Acts as a thin front for billing, mainly subscription purchases and queries: init builds one
 * BillingStore and one BillingStateMachine under a lock, and later calls drive that machine. Most
 * calls post a numbered message, carrying the caller's listener or flow parameters, to the state
 * machine. The timeout setters and the support check instead read or write the machine's fields
 * directly. Apart from the two test helpers, each public method first checks that init has run,
 * and only logs an error if it has not. All logging goes to BillingConfig.logger when one is set,
 * otherwise to android.util.Log.
 */
package com.bytedance.reading.bytebillingimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.bytedance.reading.bytebillingapi.IByteBilling;

import sdk.pay.billing.api.BillingCallback;
import sdk.pay.billing.api.BillingConfig;
import sdk.pay.billing.api.BillingFlowParams;
import sdk.pay.billing.api.BusinessAction;
import sdk.pay.billing.api.ByteBillingProduct;
import sdk.pay.billing.api.GpPayListener;
import sdk.pay.billing.api.Logger;
import sdk.pay.billing.api.ProductDetailsListener;
import sdk.pay.billing.api.PurchaseListener;
import sdk.pay.billing.api.PurchasesListener;
import sdk.pay.billing.impl.BillingStateMachine;
import sdk.pay.billing.impl.SupportChecker;
import sdk.pay.billing.impl.store.BillingStore;

import java.util.ArrayList;

/**
 * 商店订阅权益的查询和购买操作。
 *
 *       G 支付 目前只用于 订阅不用于非订阅
 *
 */
public final class ByteBillingImpl implements IByteBilling {

    /**
     * Stays null until init runs. The null checks in the public methods treat a null value as "not
     * initialized".
     */
    private BillingStateMachine billingStateMachine;
    /**
     * Created and initialized with the context before the state machine, because the state
     * machine's constructor takes it.
     */
    private BillingStore store;

    /**
     * 测试用
     *
     * @param what 测试用
     * @param obj  测试用
     */
    @Override
    public void testSendMessage(int what, Object obj) {
        logInfo("byte_billing", "ByteBillingImpl.testSendMessage: 74 ");
        // A null obj selects the Message.obtain overload without a payload. If the machine has no
        // handler yet, the message is silently dropped.
        if (obj != null) {
            Handler handler = billingStateMachine.handler;
            if (handler != null) {
                handler.sendMessage(Message.obtain(handler, what, obj));
            }
        } else {
            Handler handler = billingStateMachine.handler;
            if (handler != null) {
                handler.sendMessage(Message.obtain(handler, what));
            }
        }
    }

    /**
     * 用于测试 启动google play
     */
    @Override
    public void testGPPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.demoapp"));
        intent.setPackage("com.android.vending");
        try {
            // The context here is a plain Context, not necessarily an Activity, and starting an
            // activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            billingStateMachine.context.startActivity(intent);
        } catch (Throwable e) {
            Log.e("billingtest", "BillingStateMachine.test: 145 ", e);
        }
    }

    /**
     * 关闭client
     */
    @Override
    public void close() {
        if (billingStateMachine != null) {
            try {
                // Tests the billingClient field but ends the connection through
                // getBillingClient(). Anything thrown while ending it is only logged at info
                // level, so close never throws.
                if (billingStateMachine.billingClient != null) {
                    billingStateMachine.getBillingClient().endConnection();
                }
            } catch (Throwable e) {
                logInfo("byte_billing", "BillingStateMachine.close: 194 ", e);
            }
        } else {
            logError("byte_billing", "ByteBillingImpl.close:  Sdk should be initialized first ");
        }
    }

    @Override
    public void restartByteBilling() {
        if (billingStateMachine != null) {
            logInfo("TAG", "BillingStateMachine.restartByteBilling: ");
            // 交给状态机重新启动
            billingStateMachine.sendMessage(1);
        } else {
            logError("byte_billing", "ByteBillingImpl.restartByteBilling ");
        }
    }

    @Override
    public void init(Looper looper, Context context, BusinessAction businessAction, BillingCallback billingCallback) {
        // The lock ensures that concurrent first calls create exactly one store and one state
        // machine. On later calls each field is already set, so the new looper, context, action
        // and callback are ignored.
        synchronized (this) {
            if (store == null ) {
                logInfo("byte_billing", "ByteBillingImpl.init: store ");
                store = new BillingStore();
                store.init(context);
            }
            if (billingStateMachine== null ) {
                logInfo("byte_billing", "ByteBillingImpl.init: billingStateMachine ");
                billingStateMachine =  new BillingStateMachine(looper, context, businessAction, billingCallback, store);
                // start() runs once, right after construction, so the machine is started before
                // any message from the other methods can reach it.
                billingStateMachine.start();
            }
        }
    }

    /**
     * 订阅商品可直接调用
     * 查询商品信息 ,全部为订阅商品
     *
     * @param listener 查询监听器
     * @see ProductDetailsListener
     */
    @Override
    public void querySubProductDetailsAsync(ProductDetailsListener listener) {
        if (billingStateMachine != null) {
            logInfo("byte_billing", "BillingStateMachine.querySubProductDetailsAsync: 106 ");
            // The listener travels as the message payload. This method returns at once and reports
            // nothing itself.
            billingStateMachine.sendMessage(100, listener);
        } else {
            logError("byte_billing", "ByteBillingImpl.querySubProductDetailsAsync:  Sdk should be initialized first ");
        }
    }

    /**
     * 订阅用户商品
     * 查询用户订阅列表 ,全部为订阅商品
     *
     * @param listener 查询监听器
     * @see PurchasesListener
     */
    @Override
    public void querySubPurchasedAsync(PurchasesListener listener) {
        if (billingStateMachine != null) {
            logInfo("byte_billing", "BillingStateMachine.querySubPurchasesAsync: 111 ");
            // Same pattern as the product query: message 101 carries the purchases listener to the
            // state machine.
            billingStateMachine.sendMessage(101, listener);
        } else {
            logError("byte_billing", "ByteBillingImpl.querySubPurchasesAsync:  Sdk should be initialized first ");
        }
    }


    @Override
    public void setProcessingTimeoutAfterOrderCompletion(ArrayList<Long> timeoutList) {
        if (billingStateMachine != null) {
            logInfo("TAG", "BillingStateMachine.setProcessingTimeoutAfterOrderCompletion: 136 ");
            // Stores the caller's list reference as is, so later edits the caller makes to that
            // list are also seen through this field. A null list is stored unchanged.
            billingStateMachine.processingTimeoutAfterOrderCompletion = timeoutList;
        } else {
            logError("byte_billing", "ByteBillingImpl.setProcessingTimeoutAfterOrderCompletion:  Sdk should be initialized first ");
        }
    }

    @Override
    public void setProcessingTimeoutBeforeOrderCompletion(ArrayList<Long> timeoutList) {
        if (billingStateMachine != null) {
            logInfo("TAG", "BillingStateMachine.setProcessingTimeoutBeforeOrderCompletion: 132 ");
            // Same as the after-completion setter, for the timeouts applied before the order
            // completes.
            billingStateMachine.processingTimeoutBeforeOrderCompletion = timeoutList;
        } else {
            logError("byte_billing", "ByteBillingImpl.setProcessingTimeoutBeforeOrderCompletion:  Sdk should be initialized first ");
        }
    }

    /**
     * 发起订阅商品的购买流程
     */
    @Override
    public void launchSubBillingFlow(ByteBillingProduct byteBillingProduct, Activity context, PurchaseListener  listener) {
        // The activity and listener are packed into the BillingFlowParams that message 9 carries
        // to the state machine.
        if (billingStateMachine != null) {
            logInfo("byte_billing", "BillingStateMachine.launchBillingFlow: 130 ");
            // 504: 掩码，其余参数使用默认值
            billingStateMachine.sendMessage(9,
                    new BillingFlowParams(byteBillingProduct, context, listener, null, null, null, null, null, false, 504));
        } else {
            logError("byte_billing", "ByteBillingImpl.launchSubBillingFlow:  Sdk should be initialized first ");
        }
    }

    @Override
    public void restoreSubProduct() {
        if (billingStateMachine != null) {
            logInfo("byte_billing", "BillingStateMachine.restoreSubProduct: 115 ");
            // 交给状态机恢复订阅
            billingStateMachine.sendMessage(7);
        } else {
            logError("byte_billing", "ByteBillingImpl.restoreSubProduct:  Sdk should be initialized first ");
        }
    }

    @Override
    public void isSupportGpPay(GpPayListener listener) {
        if (billingStateMachine != null) {
            logInfo("byte_billing", "BillingStateMachine.isSupportGpPay: 136 ");
            // The checker is shared state on the machine. Assigning the listener replaces any
            // listener set by an earlier call.
            SupportChecker supportChecker = billingStateMachine.supportChecker;
            supportChecker.listener = listener;
            // Reports the checker's current supported value at once, on the caller's thread. The
            // listener must be non-null, because onResult is called on it directly.
            listener.onResult(supportChecker.supported);
        } else {
            logError("byte_billing", "ByteBillingImpl.isSupportGpPay:  Sdk should be initialized first ");
        }
    }

    // 未设置 logger 时退回到 android.util.Log
    private static void logInfo(String tag, String msg) {
        Logger logger = BillingConfig.logger;
        if (logger == null) {
            Log.i(tag, msg);
        } else {
            logger.i(tag, msg);
        }
    }

    /**
     * Throwable variant of logInfo. A custom logger receives it through logThrowable, not i().
     */
    private static void logInfo(String tag, String msg, Throwable tr) {
        Logger logger = BillingConfig.logger;
        if (logger == null) {
            Log.i(tag, msg, tr);
        } else {
            logger.logThrowable(tag, msg, tr);
        }
    }

    /**
     * Same fallback as logInfo, but at error level. The "Sdk should be initialized first" messages
     * above go through here.
     */
    private static void logError(String tag, String msg) {
        Logger logger = BillingConfig.logger;
        if (logger == null) {
            Log.e(tag, msg);
        } else {
            logger.e(tag, msg);
        }
    }
}
