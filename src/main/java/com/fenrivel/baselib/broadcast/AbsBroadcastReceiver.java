/*
 * Registers with LocalBroadcastManager on the application context, so it hears only broadcasts
 * sent through that manager in this process. It stays registered until unregister is called,
 * whatever page created it. The registered flag lets register and unregister be called any number
 * of times; subclasses override onReceiveAction or the three-argument onReceive to act.
 */
package com.fenrivel.baselib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.BaseApplication;

/**
 * A receiver of the app's local broadcasts. Given actions at construction, it registers itself at
 * once; each broadcast is handed on with its action to onReceive(context, intent, action).
 */
public abstract class AbsBroadcastReceiver extends BroadcastReceiver {
    private boolean registered;

    public AbsBroadcastReceiver(String... actions) {
        // With no actions the receiver stays unregistered until register is called.
        if (actions != null && actions.length > 0) {
            register(actions);
        }
    }

    public void register(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        // Dropping any earlier registration first makes a second register replace the actions
        // rather than add a second listing.
        unregister();
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).registerReceiver(this, filter);
        registered = true;
    }

    public void unregister() {
        if (registered) {
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            onReceive(context, intent, action);
        }
    }

    public void onReceive(Context context, Intent intent, String action) {
        onReceiveAction(context, intent, action);
    }

    public void onReceiveAction(Context context, Intent intent, String action) {
    }
}
