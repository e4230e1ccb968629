/*
 * Android service that hands each started intent carrying an action to
 * AudioService.handlePlayerAction, which drives the EventParams player. Intents without an action
 * are only logged. Binding is not supported, since onBind returns null.
 */
package com.belnevio.read.speech.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import platform.common.base.util.Logger;
public class AudioPlayService extends Service {
    public static final String tag = AudioPlayService.class.getSimpleName();
    public static final Logger logger = new Logger(tag);

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        logger.info("onCreate()");
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        logger.info("onDestroy()");
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        if (intent == null || intent.getAction() == null) {
            logger.info("onStartCommand() intent == null || getAction == null");
            // 2 is START_NOT_STICKY, so the system does not restart the service with a null intent
            // after killing it.
            return 2;
        }
        // The command runs on the calling main thread with no background work.
        handleIntent(intent);
        return 2;
    }

    public final void handleIntent(Intent intent) {
        AudioService.handlePlayerAction(intent);
    }
}
