/*
 * Bridge method mannor.downloadAppAd that starts an app download by giving the caller's JSON
 * params and an Android Context to the download handler held by MannorContextHolder. It has two
 * entry points that share one lookup chain: provider factory, context holder, context, then
 * handler. The bridge override answers through ILokiReturn, and the plain handle(JSONObject) gives
 * no answer at all.
 */
package com.ss.android.mannor.method.download;

import android.content.Context;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.api.capability.IMannorDownloadHandler;
import com.ss.android.mannor.base.MannorContextHolder;

import org.json.JSONObject;

public final class MannorDownloadAppMethod extends MannorBase4HostBridgeMethod {

    public static final String NAME = "mannor.downloadAppAd";
    public static final Companion Companion = new Companion();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void handle(ILokiComponent component, JSONObject params,
                       ILokiReturn iReturn) {
        super.handle(component, params, iReturn);

        MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
        MannorContextHolder mannorContextHolder = contextProviderFactory != null ?
                contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
        Context context = mannorContextHolder != null ?
                mannorContextHolder.getContext() : null;
        // Unlike a missing handler below, a missing context returns without calling iReturn, so
        // the bridge caller receives neither success nor failure.
        if (context == null) {
            return;
        }
        // mannorContextHolder cannot be null here, because a null holder would have left context
        // null and returned above.
        IMannorDownloadHandler downloadHandler = mannorContextHolder.getDownloadHandler();
        if (downloadHandler != null) {
            try {
                downloadHandler.download(context, params);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // Reached whether download finished normally or threw, since the catch only prints the
            // stack trace.
            iReturn.onSuccess(new JSONObject());
        } else {
            iReturn.onFailed(0, "jsdownload manager missing");
        }
    }

    /**
     * Callback-free variant with the same lookup and download call as the bridge handle. It skips
     * super.handle and does nothing, with no signal, when the context or the handler is missing.
     */
    public final void handle(JSONObject params) {
        MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
        MannorContextHolder mannorContextHolder = contextProviderFactory != null ?
                contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
        Context context = mannorContextHolder != null ?
                mannorContextHolder.getContext() : null;
        if (context == null) {
            return;
        }
        IMannorDownloadHandler downloadHandler = mannorContextHolder.getDownloadHandler();
        if (downloadHandler != null) {
            try {
                downloadHandler.download(context, params);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
