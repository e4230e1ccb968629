/*
 * Service-locator interface for the offer wall: an init call with a completion listener, then a
 * call that opens the wall for a session.
 */
package com.fenrivel.novel.advert.ugad.api.offerwall;

import android.app.Activity;
import android.app.Application;

import com.bytedance.news.common.service.manager.IService;

import lib.app.novel.advert.ugad.api.offerwall.OfferWallInitListener;
import lib.app.novel.advert.ugad.api.offerwall.OfferWallListener;

/** The offer wall ad service: connect once, then open the wall for a session. */
public interface UgOfferWallAd extends IService {
    void init(Application application, OfferWallInitListener listener);

    /**
     * The session id is passed along with each opening of the wall.
     */
    void openOfferWall(Activity activity, OfferWallListener listener, String sessionId);
}
