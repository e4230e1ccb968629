// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.adapter.config;

import com.bytedance.msdk.api.AdError;

public interface IGMInitAdnResult {
    void success(String adnName);

    void fail(AdError adError, String adnName);
}
