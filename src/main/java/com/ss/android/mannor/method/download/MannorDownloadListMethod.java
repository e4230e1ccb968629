/*
 * Bridge method mannor.getAdDownloadList that asks the download handler for its ad download list
 * and passes the handler's answer back to the caller. The handler comes from the context provider
 * factory, then the MannorContextHolder that factory provides; a null at either step ends with
 * onFailed(0, ...). Unlike the methods that reply at once, this one leaves the reply to the
 * handler. The handler calls an ILokiReturn wrapper that forwards each callback unchanged to the
 * caller's iReturn.
 */
package com.ss.android.mannor.method.download;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.api.capability.IMannorDownloadHandler;
import com.ss.android.mannor.base.MannorContextHolder;

import org.json.JSONObject;

public final class MannorDownloadListMethod extends MannorBase4HostBridgeMethod {

    public static final String NAME = "mannor.getAdDownloadList";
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

        IMannorDownloadHandler downloadHandler = mannorContextHolder != null ?
                mannorContextHolder.getDownloadHandler() : null;
        if (downloadHandler != null) {
            try {
                // Each of the five overrides passes its arguments to the same-named method on
                // iReturn, so error codes, messages and data reach the caller exactly as the
                // handler produced them.
                downloadHandler.getAdDownloadList(params, new ILokiReturn() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        iReturn.onFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg, Object error) {
                        iReturn.onFailed(errorCode, errorMsg, error);
                    }

                    @Override
                    public void onSuccess(Object data, int code, String message) {
                        iReturn.onSuccess(data, code, message);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        iReturn.onSuccess(data);
                    }

                    @Override
                    public void onRawSuccess(JSONObject data) {
                        iReturn.onRawSuccess(data);
                    }
                });
            } catch (Throwable throwable) {
                // If getAdDownloadList throws, the exception is only printed and this method sends
                // no reply of its own. Whether the caller hears anything depends on whether the
                // handler called the wrapper before throwing.
                throwable.printStackTrace();
            }
        } else {
            iReturn.onFailed(0, "jsdownload manager missing");
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
