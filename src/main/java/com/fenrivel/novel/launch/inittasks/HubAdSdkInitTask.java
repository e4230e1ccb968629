/*
 * Initializes the ad SDK adaptation layers on whichever thread runs it, handing each one the
 * application and that thread's Looper. run prepares a Looper when the thread lacks one, passes it
 * first to the IAdSdkAdaptation service from ServiceLookup when one is registered, and then always
 * to HubAdSdkAdaptionDelegator.INSTANCE. HubAdSdkInitializer schedules it on a background thread.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.os.Looper;

import com.fenrivel.novel.advert.adadkapi.HubAdSdkAdaptionDelegator;
import com.fenrivel.novel.advert.adadkapi.IAdSdkAdaptation;

import kotlin.jvm.internal.Reflection;

import lib.app.base.util.Logger2;
import lib.sdk.service.core.ServiceLookup;

public final class HubAdSdkInitTask implements Runnable {
    public final Application application;

    public HubAdSdkInitTask(Application application) {
        this.application = application;
    }

    @Override
    public final void run() {
        // The ad SDKs need a looper on the calling thread
        if (Looper.myLooper() == null) {
            try {
                Looper.prepare();
            } catch (Exception e) {
                Logger2.error("AD-Module", "AdsInitializer.doInitialize:  ", e);
            }
        }
        Looper myLooper = Looper.myLooper();
        if (myLooper != null) {
            IAdSdkAdaptation iAdSdkAdaptation = (IAdSdkAdaptation) ServiceLookup.getService(Reflection.getOrCreateKotlinClass(IAdSdkAdaptation.class));
            if (iAdSdkAdaptation != null) {
                iAdSdkAdaptation.init(this.application, myLooper);
            }
            HubAdSdkAdaptionDelegator hubAdSdkAdaptionDelegator = HubAdSdkAdaptionDelegator.INSTANCE;
            hubAdSdkAdaptionDelegator.init(application, myLooper, null);
        }
    }
}
