/*
 * Reports the outcome of a Vungle load: success with no arguments, or a mediation error.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.vungle.ad;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;

public interface AdLoadCallback
{
    void onError(PAGMErrorModel error);

    void onAdLoad();

}
