/*
 * Builds and dispatches speech playback commands. createPlayIntent packs SpeechData and a start
 * time under fixed extra keys. startServiceSafely tries to start this service with the intent.
 * handlePlayerAction maps the PLAY, PAUSE, RESUME and STOP actions onto the EventParams singleton.
 * onStartCommand only logs and returns, so actions reach the player through handlePlayerAction,
 * which is called from the start-failure path and from AudioPlayService.
 */
package com.belnevio.read.speech.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import lib.novel.base.log.Logger;
import shared.reader.app.speech.core.model.SpeechData;
import shared.reader.app.speech.core.player.EventParams;

public class AudioService extends Service {
    public static final String tag = AudioService.class.getSimpleName();

    /**
     * The action and extra keys must match the strings read back in handlePlayerAction, or the
     * PLAY branch gets null data or a zero start time.
     */
    public static Intent createPlayIntent(Context context, SpeechData speechData, int i) {
        Intent intent = new Intent();
        intent.setAction("com.belnevio.reading.action.PLAY");
        intent.putExtra("key.speech.data", speechData);
        intent.putExtra("key.start.time", i);
        // The intent is explicit, so startService targets this class and not whatever service
        // resolves the action.
        intent.setClassName(context, AudioService.class.getName());
        return intent;
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        Logger.info(tag, "onCreate()");
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        Logger.info(tag, "onDestroy()");
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        if (intent == null || intent.getAction() == null) {
            Logger.error(tag, "onStartCommand() intent == null || getAction == null", new Object[0]);
            // Returns START_NOT_STICKY both here and after a valid command, so a killed service is
            // not recreated.
            return 2;
        }
        return 2;
    }

    // Falls back to handling the action directly when the service cannot be started.
    public static void startServiceSafely(Context context, Intent intent) {
        try {
            Logger.info(tag, "startServiceSafely() -> startService()");
            context.startService(intent);
        } catch (Throwable th) {
            Logger.error(tag, "startService error:" + th, new Object[0]);
            // After a failed start, the same intent is dispatched inline so playback still begins.
            handlePlayerAction(intent);
        }
    }

    /**
     * A null or unrecognized action matches no branch and is ignored after logging.
     * TextUtils.equals tolerates null.
     */
    public static void handlePlayerAction(Intent intent) {
        String action = intent.getAction();
        Logger.info(tag, "handlePlayerAction:" + action);
        if (TextUtils.equals(action, "com.belnevio.reading.action.PLAY")) {
            // A missing extra yields null, which is passed on to play unchanged.
            SpeechData speechData = (SpeechData) intent.getSerializableExtra("key.speech.data");
            // A start time that was never set defaults to 0.
            int intExtra = intent.getIntExtra("key.start.time", 0);
            EventParams.getInstance().play(speechData, intExtra);
        } else if (TextUtils.equals(action, "com.belnevio.reading.action.PAUSE")) {
            EventParams.getInstance().pause();
        } else if (TextUtils.equals(action, "com.belnevio.reading.action.RESUME")) {
            EventParams.getInstance().resume();
        } else if (TextUtils.equals(action, "com.belnevio.reading.action.STOP")) {
            EventParams.getInstance().stop();
        }
    }
}
