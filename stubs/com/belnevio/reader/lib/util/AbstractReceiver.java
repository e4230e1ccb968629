// Stand-in for the reader engine's broadcast helper (the engine is not rebuilt): a local
// broadcast receiver that hands on each action it was registered for.
package com.belnevio.reader.lib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class AbstractReceiver extends BroadcastReceiver {
    private final Context context;
    private boolean registered;

    public AbstractReceiver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void register(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        unregister();
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
        registered = true;
    }

    public void unregister() {
        if (registered) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            onReceive(context, intent, intent.getAction());
        }
    }

    public abstract void onReceive(Context context, Intent intent, String action);
}
