/*
 * Reads the current video playback progress from the host's IGetVideoProgressTime provider. The
 * bridge handle passes the caller's iReturn straight to the provider, so the provider sends the
 * reply; with no factory or provider, no reply is sent at all. The second handle wraps a Kotlin
 * callback in an ILokiReturn that reacts only to onSuccess carrying a JSONObject.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.IGetVideoProgressTime;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class MannorGetVideoProgressTimeMethod extends MannorBase4HostBridgeMethod {

    public static final MannorGetVideoProgressTimeMethod.Companion Companion = new MannorGetVideoProgressTimeMethod.Companion();
    public static final String NAME = "mannor.getVideoProgressTime";

    @Override
    public String getName() {
        return "mannor.getVideoProgressTime";
    }

    @Override
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        super.handle(component, params, iReturn);
        MannorContextProviderFactory contextProviderFactory = this.getContextProviderFactory();
        if (contextProviderFactory != null) {
            IGetVideoProgressTime progressTimeProvider = contextProviderFactory.provideInstance(IGetVideoProgressTime.class);
            if (progressTimeProvider != null) {
                // The provider is responsible for calling iReturn; this method adds no reply of
                // its own.
                progressTimeProvider.getVideoProgressTime(iReturn);
            }
        }

    }

    /**
     * The block gets the progress value from a successful result. A zero or missing value and any
     * failure leave it uncalled.
     */
    public final void handle(final Function1<? super Long, Unit> block) {
        MannorContextProviderFactory contextProviderFactory = this.getContextProviderFactory();
        if (contextProviderFactory != null) {
            IGetVideoProgressTime progressTimeProvider = contextProviderFactory.provideInstance(IGetVideoProgressTime.class);
            if (progressTimeProvider != null) {
                // Passes a non-zero "progress_time" from the host result on to the block.
                ILokiReturn iReturn = new ILokiReturn() {
                    @Override
                    public void onRawSuccess(JSONObject rawData) {
                    }

                    @Override
                    public void onSuccess(Object params) {
                        // A success result that is not a JSONObject is ignored.
                        JSONObject result = params instanceof JSONObject ? (JSONObject) params : null;
                        if (result != null) {
                            // optLong gives 0 when the key is missing or not numeric. For example,
                            // {"progress_time": 1500} calls block(1500), while {} or
                            // {"progress_time": 0} calls nothing.
                            Long progressTime = result.optLong("progress_time", 0L);
                            if (progressTime != 0L) {
                                block.invoke(progressTime);
                            }

                        }
                    }

                    // The other callbacks do nothing, so raw results and failures never reach the
                    // block.
                    @Override
                    public void onSuccess(Object params, int code, String msg) {
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg, Object data) {
                    }
                };
                progressTimeProvider.getVideoProgressTime(iReturn);
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }
    }
}
