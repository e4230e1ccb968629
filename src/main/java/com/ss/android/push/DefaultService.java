/*
 * IntentService whose onHandleIntent does nothing, so every delivered intent is dropped. onBind
 * defers to IntentService, which returns null.
 */
package com.ss.android.push;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

public class DefaultService extends IntentService {
    @Override // android.app.IntentService
    public void onHandleIntent(Intent intent) {
    }

    public DefaultService() {
        super("DefaultService");
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }
}
