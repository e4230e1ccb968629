// Stand-in for the offer wall ad network (an ad service, not rebuilt): it connects at once and has
// no offers to show ("no content") unless a test's own call sets adstandin.AdStandIn.fill; then
// the wall is shown and closed again.
package com.fenrivel.novel.advert.ugad.impl;

import android.app.Activity;
import android.app.Application;

import com.fenrivel.novel.advert.ugad.api.offerwall.UgOfferWallAd;

import adstandin.AdStandIn;
import lib.app.novel.advert.ugad.api.offerwall.OfferWallInitListener;
import lib.app.novel.advert.ugad.api.offerwall.OfferWallListener;

public final class UgOfferWallAdImpl implements UgOfferWallAd {
    private boolean connected;

    @Override
    public void init(Application application, OfferWallInitListener listener) {
        connected = true;
        if (listener != null) {
            AdStandIn.post(listener::onConnectSuccess);
        }
    }

    @Override
    public void openOfferWall(Activity activity, OfferWallListener listener, String sessionId) {
        if (listener == null) {
            return;
        }
        boolean content = connected && AdStandIn.fill;
        AdStandIn.post(() -> {
            listener.onRequestSuccess(content);
            if (content) {
                listener.onContentReady();
                listener.onContentShow();
                listener.onContentDismiss();
            }
        });
    }
}
