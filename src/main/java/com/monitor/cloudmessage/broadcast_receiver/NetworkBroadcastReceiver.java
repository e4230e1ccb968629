/*
 * Checks connectivity off the calling thread whenever a broadcast arrives, without reading the
 * Intent. Each onReceive hands a task to the shared TaskExecutor, and the task tells
 * CloudMessageManager the network is ready only if NetworkUtils reports Wi-Fi.
 */
package com.monitor.cloudmessage.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import network.NetworkUtils;

import cloudmessage.CloudMessageManager;

import executor.TaskExecutor;

public class NetworkBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        TaskExecutor
            .getInstance()
            .execute(new Runnable() {
                @Override
                public void run() {
                    // The context is captured as final so the task can read it after onReceive has
                    // returned.
                    boolean isWifi = NetworkUtils.isWifi(context);
                    if (isWifi) {
                        CloudMessageManager.getInstance().onNetworkReady();
                    }
                }
            });
    }
}
