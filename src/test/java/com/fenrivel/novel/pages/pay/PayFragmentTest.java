/*
 * Robolectric tests of the membership purchase page and of restoring a subscription when the app
 * starts. Each test starts its own backend server with sample data and signs a user in, idling the
 * main looper so the login broadcast is handled before any page opens. Test hooks drive
 * StoreBillingClient: setNextPurchaseForTest sets the result of the next purchase flow, and
 * setOwnedForTest sets the purchases listed as owned. tearDown clears these, the membership in
 * VipManager and any RxJava scheduler override. restart drops the in-memory membership and runs
 * the launch tasks again, which is where a restore happens.
 */
package com.fenrivel.novel.pages.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.vending.billing.StoreBillingClient;
import com.bytedance.sdk.account.api.SignInService;
import com.fenrivel.novel.account.AccountManager;
import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator;
import com.fenrivel.novel.launch.LaunchTasks;
import com.fenrivel.novel.rpc.model.VipStatusType;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;
import e.books.reading.apps.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import platform.novel.biz.user.VipManager;

@RunWith(RobolectricTestRunner.class)
public class PayFragmentTest {
    /**
     * One server per test, so changes one test makes to its store never reach another.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
        SignInService.setNextAccount(new SignInService.Account("u3", "Buyer", "", ""));
        AccountManager.account().signIn("google", "test", null);
        // The login broadcast goes out before the page opens, as for a user who signed in earlier.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // A page left open would still hear the next test's login broadcast and buy on its own.
        if (page != null) {
            // destroy() takes the page through its full teardown. page is then cleared so a later
            // test that opens no page skips this step.
            page.destroy();
            page = null;
        }
        server.stop();
        // Membership, owned purchases and RxJava hooks are process-wide state. Each is reset so
        // the next test starts with no member, nothing owned and the normal schedulers.
        VipManager.instance.update(null);
        StoreBillingClient.setOwnedForTest(Collections.emptyList());
        RxJavaPlugins.reset();
    }

    /** A new start of the app: the membership kept in memory is gone and the launch tasks run again. */
    private static void restart() {
        VipManager.instance.update(null);
        LaunchTasks.run(RuntimeEnvironment.getApplication());
    }

    /**
     * Up to 300 rounds of idling plus a 10 ms sleep, about 3 s, then one last idle. It never fails
     * by itself; the callers' assertions do.
     */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Controller of the page opened by openWithProducts, kept so tearDown can destroy it.
     */
    private static ActivityController<PayActivity> page;

    private static PayActivity openWithProducts() throws InterruptedException {
        page = Robolectric.buildActivity(PayActivity.class).setup();
        PayActivity activity = page.get();
        TextView name = activity.findViewById(R.id.tv_product_name);
        // Waits until the product name has been filled in from the server; the sample data's
        // product must be "Premium monthly".
        settle(() -> name.getText().length() > 0);
        assertEquals("Premium monthly", name.getText().toString());
        return activity;
    }

    @Test
    public void payPageListsTheProductAndAPurchaseEndsUnpaid() throws Exception {
        PayActivity activity = openWithProducts();
        // No purchase is queued, so the page must show the default failure toast and the status
        // must stay NONE.
        activity.findViewById(R.id.tv_purchase).performClick();
        String failed = activity.getString(R.string.vip_pay_failed_default);
        settle(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertEquals(VipStatusType.NONE, VipManager.instance.status());
    }

    @Test
    public void aPurchaseTheStoreCompletesIsCheckedAndMakesAMember() throws Exception {
        PayActivity activity = openWithProducts();
        // The queued purchase becomes the result of the next purchase flow. It must then be
        // checked before the status changes to SUBSCRIPTION.
        StoreBillingClient.setNextPurchaseForTest(new StoreBillingClient.Purchase("vip_monthly", "gp-1", "token-1", 1L));
        activity.findViewById(R.id.tv_purchase).performClick();
        // Waits for both the status change and a toast, because the toast can appear after the
        // status is updated.
        settle(() -> VipManager.instance.status() == VipStatusType.SUBSCRIPTION && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(VipStatusType.SUBSCRIPTION, VipManager.instance.status());
        assertEquals(activity.getString(R.string.vip_pay_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidSubscriptionIsRestoredAtTheNextStart() throws Exception {
        PayActivity activity = openWithProducts();
        StoreBillingClient.setNextPurchaseForTest(new StoreBillingClient.Purchase("vip_monthly", "gp-2", "token-2", 1L));
        activity.findViewById(R.id.tv_purchase).performClick();
        settle(() -> VipManager.instance.status() == VipStatusType.SUBSCRIPTION);

        // Trampoline runs work scheduled on the io scheduler on the calling thread, so the restore
        // has finished by the time restart returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipStatusType.SUBSCRIPTION, VipManager.instance.status());
    }

    @Test
    public void aTokenTheStoreDidNotCompleteForThatProductIsRefused() {
        // Adds vip_yearly as a product the server knows. The refusal below can then come only from
        // the token not belonging to that product.
        server.store().add("vip_products", JsonParser.parseString("{\"product_id\":\"vip_yearly\"}").getAsJsonObject());
        // The store completes token-3 for the monthly product only ...
        StoreBillingClient store = new StoreBillingClient(RuntimeEnvironment.getApplication());
        store.startConnection();
        StoreBillingClient.setNextPurchaseForTest(new StoreBillingClient.Purchase("vip_monthly", "gp-3", "token-3", 1L));
        // Runs a real purchase flow, so the store has completed token-3 for vip_monthly only; the
        // callback's result is ignored.
        store.launchPurchaseFlow(null, "vip_monthly", (code, purchase) -> {
        });
        // ... then lists a made-up token and token-3 under the other product.
        StoreBillingClient.setOwnedForTest(Arrays.asList(new StoreBillingClient.Purchase("vip_monthly", "gp-x", "made-up", 1L),
                new StoreBillingClient.Purchase("vip_yearly", "gp-3", "token-3", 1L)));
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        restart();
        shadowOf(Looper.getMainLooper()).idle();
        // Neither owned purchase may restore membership: the made-up token was never completed,
        // and token-3 was completed for a different product.
        assertEquals(VipStatusType.NONE, VipManager.instance.status());
    }

    @Test
    public void subscribePageOpensThroughItsRoute() {
        Application app = RuntimeEnvironment.getApplication();
        // The entrance value must reach the started intent as the "entrance" extra. shadowOf(app)
        // records the start because the app context launches the page.
        VipSubscribeDelegator.enterVipPage(app, "chapter_lock");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("chapter_lock", started.getStringExtra("entrance"));
    }
}
