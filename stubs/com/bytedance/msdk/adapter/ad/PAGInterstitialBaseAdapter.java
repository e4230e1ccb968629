// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.adapter.ad;

import com.bytedance.msdk.adapter.TTAbsAdLoaderAdapter;

public abstract class PAGInterstitialBaseAdapter extends TTAbsAdLoaderAdapter {
}
