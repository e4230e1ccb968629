/*
 * Bridge method registered as mannor.cancelDownloadAppAd that passes the caller's JSON params to
 * the download handler's cancelDownload. It finds the handler through a chain of nullable lookups:
 * the context provider factory, then the MannorContextHolder that factory provides, then that
 * holder's download handler. A null at any step ends with onFailed(0, ...).
 */
package com.ss.android.mannor.method.download;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.api.capability.IMannorDownloadHandler;
import com.ss.android.mannor.base.MannorContextHolder;

import org.json.JSONObject;

public final class MannorCancelDownloadAppAdMethod extends MannorBase4HostBridgeMethod {

    public static final String NAME = "mannor.cancelDownloadAppAd";
    /**
     * Single instance created when the class loads; the private constructor prevents any other,
     * and the nested class declares no members.
     */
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
        // A missing handler is the only failure path. Once a handler exists, the caller always
        // gets onSuccess with an empty JSON object, because the catch only prints the stack trace
        // of whatever cancelDownload throws.
        if (downloadHandler != null) {
            try {
                downloadHandler.cancelDownload(params);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            iReturn.onSuccess(new JSONObject());
        } else {
            iReturn.onFailed(0, "jsdownload manager missing");
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
