/*
 * Converts a GAB ad's GabAdData into an i value by passing its ids, URLs, interaction type and
 * package name to that constructor, through one shared INSTANCE.
 */
package com.bytedance.msdk.adapter.gab;

import com.bytedance.sdk.gabadn.api.GabAdData;

import h.i.a.b.i;

public final class GabAdInfoManager {
    public static final GabAdInfoManager INSTANCE = new GabAdInfoManager();

    public final i generateBDAHAdData(GabAdData gabAdData) {
        return new i(gabAdData.getAdId(), gabAdData.getCreativeId(), gabAdData.getAdvertiserId(), gabAdData.getWebUrl(), gabAdData.getOpenUrl(), gabAdData.getDownloadUrl(), gabAdData.getInteractionType(), gabAdData.getPackageName());
    }
}
