/*
 * Bridge method mannor.getDownloadingTask that calls the download handler's getDownloadingTask,
 * reached through the context provider factory and the MannorContextHolder it provides. A null
 * factory, holder or handler ends with onFailed(0, ...). Otherwise the caller receives onSuccess
 * with an empty JSON object.
 */
package com.ss.android.mannor.method.download;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.api.capability.IMannorDownloadHandler;
import com.ss.android.mannor.base.MannorContextHolder;

import org.json.JSONObject;

public final class MannorGetDownloadingTaskMethod extends MannorBase4HostBridgeMethod {

    public static final String NAME = "mannor.getDownloadingTask";
    /**
     * Single instance created when the class loads; the nested class has only a private
     * constructor.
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
        if (downloadHandler != null) {
            try {
                // Takes no arguments, so params are not used, and any result it returns is not
                // used. A throw is printed and then onSuccess still follows.
                downloadHandler.getDownloadingTask();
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
