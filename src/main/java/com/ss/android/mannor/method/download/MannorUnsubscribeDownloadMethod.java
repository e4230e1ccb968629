/*
 * Bridge method that removes a download subscription by passing the params to the download handler
 * held in the shared MannorContextHolder, the same handler the subscribe method creates and
 * stores. Unlike subscribing, it never creates a handler: with no holder or no stored handler, the
 * bridge overload reports failure and the params-only overload does nothing.
 */
package com.ss.android.mannor.method.download;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.api.capability.IMannorDownloadHandler;
import com.ss.android.mannor.base.MannorContextHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MannorUnsubscribeDownloadMethod extends MannorBase4HostBridgeMethod {
  public static final Companion Companion = new Companion(null);

public static final String NAME = "mannor.unsubscribeAppAd";
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public void handle(ILokiComponent lokiComponent, JSONObject params, ILokiReturn iLokiReturn) {
    IMannorDownloadHandler downloadHandler;
    Intrinsics.checkNotNullParameter(lokiComponent, "component");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(iLokiReturn, "iReturn");
    super.handle(lokiComponent, params, iLokiReturn);
    MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
    MannorContextHolder mannorContextHolder = contextProviderFactory != null ? (MannorContextHolder) contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
    if (mannorContextHolder == null) {
      downloadHandler = null;
    } else {
      downloadHandler = mannorContextHolder.getDownloadHandler();
    }
    if (downloadHandler != null) {
        // Any Throwable from unSubscribe is printed and swallowed, so the bridge still reports
        // success once a handler exists.
        try {
          downloadHandler.unSubscribe(params);
        } catch (Throwable e) {
          e.printStackTrace();
        }
        iLokiReturn.onSuccess(new JSONObject());
        return;
    }
      // Code 0 with this message is returned when the factory, the holder or the handler is
      // missing.
      iLokiReturn.onFailed(0, "jsdownload manager missing");
  }

  /**
   * Params-only variant with no result reporting. A missing holder or handler is ignored without
   * notice, and failures are only printed.
   */
  public final void handle(final JSONObject params) {
    IMannorDownloadHandler downloadHandler2;
    Intrinsics.checkNotNullParameter(params, "params");
    MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
    MannorContextHolder mannorContextHolder = contextProviderFactory != null ? (MannorContextHolder) contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
    if (!(mannorContextHolder == null || (downloadHandler2 = mannorContextHolder.getDownloadHandler()) == null)) {
        try {
          downloadHandler2.unSubscribe(params);
        } catch (Throwable e) {
          e.printStackTrace();
        }
    }
  }
}
