/*
 * Takes only the reply channel; the answer goes back through ILokiReturn, not a return value.
 */
package com.ss.android.mannor.api.bridgecontext;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;

/** The position of the host's ad video; the answer carries "progress_time" in milliseconds. */
public interface IGetVideoProgressTime {
    void getVideoProgressTime(ILokiReturn iReturn);
}
