/*
 * Contract for getting a download handler bound to a given event bus.
 */
package com.ss.android.mannor.api.bridgecontext;

import com.bytedance.ies.android.loki_api.event.ILokiBus;
import com.ss.android.mannor.api.capability.IMannorDownloadHandler;

public interface IGetJsAppDownloadManager {
    IMannorDownloadHandler getJsAppDownloadManager(ILokiBus lokiBus);
}
