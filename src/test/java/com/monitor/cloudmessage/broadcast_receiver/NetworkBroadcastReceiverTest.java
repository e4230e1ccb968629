/*
 * Checks that cloud commands queued with runOnWifi run only once a Wi-Fi connection is reported.
 * The connect helper sets the shadow ConnectivityManager's active network to the given type and
 * broadcasts CONNECTIVITY_ACTION. Mobile data leaves a queued command waiting, and a later Wi-Fi
 * broadcast runs it.
 */
package com.monitor.cloudmessage.broadcast_receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import cloudmessage.CloudMessageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkBroadcastReceiverTest {

    private static void connect(int type) {
        Context context = RuntimeEnvironment.getApplication();
        // The network is marked connected and available, so only its type separates Wi-Fi from
        // mobile.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Connectivity broadcasts are delivered on the main looper, so idling delivers this one to
        // the receiver before connect returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wifiRunsTheCloudCommandsWaitingForIt() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        // The latch counts down only if the queued command runs.
        CloudMessageManager.getInstance().runOnWifi(ran::countDown);

        connect(ConnectivityManager.TYPE_WIFI);

        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void mobileDataKeepsThemWaitingUntilWifi() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        CloudMessageManager.getInstance().runOnWifi(ran::countDown);

        connect(ConnectivityManager.TYPE_MOBILE);
        // A 300 ms wait that times out is the expected result here, and the count of 1 confirms
        // the command has not run.
        assertFalse(ran.await(300, TimeUnit.MILLISECONDS));
        assertEquals(1, ran.getCount());

        connect(ConnectivityManager.TYPE_WIFI);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
