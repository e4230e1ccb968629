/*
 * Bridge method that subscribes a page to app-download updates by passing the request params to
 * the download handler kept in the shared MannorContextHolder. Both handle overloads look up the
 * holder through the context provider factory and need a non-null Context. If no handler is stored
 * yet, they run registerJsAppDownloadManager on the main thread, which builds a handler from the
 * ILokiBus and stores it in the holder, and then they subscribe. The bridge overload reports the
 * result through ILokiReturn, while the params-only overload reports nothing. runOnUIThread runs
 * work inline on the main thread or posts it through uiHandler.
 */
package com.ss.android.mannor.method.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.bytedance.ies.android.loki_api.event.ILokiBus;
import com.ss.android.mannor.api.bridgecontext.IGetJsAppDownloadManager;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.api.capability.IMannorDownloadHandler;
import com.ss.android.mannor.base.MannorContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MannorSubscribeDownloadAppAdMethod extends MannorBase4HostBridgeMethod {
 public static final String NAME = "mannor.subscribeAppAd";
  public static final Companion Companion = new Companion(null);

  /**
   * Bound to the main looper, so posted actions run on the main thread whichever thread called
   * handle.
   */
  private final Handler uiHandler = new Handler(Looper.getMainLooper());

  /**
   * Builds a download handler from the host's IGetJsAppDownloadManager and stores it in the
   * holder. It returns without changes when the factory, ILokiBus, holder or holder Context is
   * missing. If the factory has no IGetJsAppDownloadManager, null is stored as the handler.
   */
  private final void registerJsAppDownloadManager() {
    IGetJsAppDownloadManager iGetJsAppDownloadManager;
    MannorContextHolder mannorContextHolder;
    MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
    if (contextProviderFactory != null) {
      ILokiBus iLokiBus = (ILokiBus) contextProviderFactory.provideInstance(ILokiBus.class);
      if (iLokiBus != null) {
        MannorContextProviderFactory contextProviderFactory2 = getContextProviderFactory();
        if (contextProviderFactory2 != null) {
          mannorContextHolder = (MannorContextHolder) contextProviderFactory2.provideInstance(MannorContextHolder.class);
        } else {
          mannorContextHolder = null;
        }
        // The handler is stored only when the holder and its Context both exist.
        if (!(mannorContextHolder == null || mannorContextHolder.getContext() == null)) {
          MannorContextProviderFactory contextProviderFactory3 = getContextProviderFactory();
          IMannorDownloadHandler iMannorDownloadHandler = null;
          if (!(contextProviderFactory3 == null || (iGetJsAppDownloadManager = (IGetJsAppDownloadManager) contextProviderFactory3.provideInstance(IGetJsAppDownloadManager.class)) == null)) {
            iMannorDownloadHandler = iGetJsAppDownloadManager.getJsAppDownloadManager(iLokiBus);
          }
          mannorContextHolder.setDownloadHandler(iMannorDownloadHandler);
          return;
        }
        return;
      }
      return;
    }
  }

  @Override
  public String getName() {
    return "mannor.subscribeAppAd";
  }

  @Override
  public void handle(ILokiComponent lokiComponent, JSONObject params, ILokiReturn iLokiReturn) {
    Intrinsics.checkNotNullParameter(lokiComponent, "component");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(iLokiReturn, "iReturn");
    super.handle(lokiComponent, params, iLokiReturn);
    MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
    MannorContextHolder mannorContextHolder = contextProviderFactory != null ? (MannorContextHolder) contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
    if (mannorContextHolder != null) {
      final Context context = mannorContextHolder.getContext();
      if (context != null) {
        if (mannorContextHolder.getDownloadHandler() == null) {
          // The download handler is created on the main thread before subscribing
          runOnUIThread(new Function0<Unit>() {
            @Override
            public Unit invoke() {
              registerJsAppDownloadManager();
              // The handler is read again here because registration has just replaced the value
              // checked before scheduling.
              if (mannorContextHolder != null) {
                IMannorDownloadHandler downloadHandler = mannorContextHolder.getDownloadHandler();
                if (downloadHandler != null) {
                  downloadHandler.subscribe(context, params);
                  // Success is reported only after subscribe returns without throwing.
                  iLokiReturn.onSuccess(new JSONObject());
                }
              }
              return Unit.INSTANCE;
            }
          });
          // Off the main thread the work is only queued, so handle returns before the subscription
          // runs and before iLokiReturn is called.
          return;
        }
        IMannorDownloadHandler downloadHandler = mannorContextHolder.getDownloadHandler();
        if (downloadHandler != null) {
          downloadHandler.subscribe(context, params);
          iLokiReturn.onSuccess(new JSONObject());
          return;
        } else {
          // Reached only when a handler existed at the first check but the second
          // getDownloadHandler call returns null.
          iLokiReturn.onFailed(0, "jsdownload manager missing");
          return;
        }
      } else {
        return;
      }
    } else {
      return;
    }
  }

  /**
   * Follows the same flow as the bridge overload for callers that have only the params; no result
   * is reported.
   */
  public final void handle(final JSONObject params) {
    Intrinsics.checkNotNullParameter(params, "params");
    MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
    MannorContextHolder mannorContextHolder = contextProviderFactory != null ? (MannorContextHolder) contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
    if (mannorContextHolder != null) {
      final Context context = mannorContextHolder.getContext();
      if (context != null) {
        if (mannorContextHolder.getDownloadHandler() == null) {
          // The download handler is created on the main thread before subscribing
          runOnUIThread(new Function0<Unit>() {
            @Override
            public Unit invoke() {
              registerJsAppDownloadManager();
              IMannorDownloadHandler downloadHandler = mannorContextHolder.getDownloadHandler();
              if (downloadHandler != null) {
                downloadHandler.subscribe(context, params);
              }
              return Unit.INSTANCE;
            }
          });
          return;
        }
        IMannorDownloadHandler downloadHandler2 = mannorContextHolder.getDownloadHandler();
        if (downloadHandler2 != null) {
          downloadHandler2.subscribe(context, params);
        }
      } else {
        return;
      }
    } else {
      return;
    }
  }

  /**
   * Runs action synchronously when already on the main thread, so the caller sees its effects on
   * return; from any other thread it is queued on uiHandler and runs later.
   */
  private final void runOnUIThread(Function0<Unit> action) {
    if (Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
      action.invoke();
    } else {
      // Handler.post needs a Runnable, so the Kotlin function is wrapped in ActionRunnable.
      this.uiHandler.post((Runnable) (action != null ? new ActionRunnable(action) : action));
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
