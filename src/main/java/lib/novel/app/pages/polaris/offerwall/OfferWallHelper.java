/*
 * Looks up the offer wall service and starts it with the application context, and makes sure only
 * one connection attempt runs at a time. The connected flag is set before init runs and is cleared
 * only when the connection fails, so a later initialize call can try again. Every read and write
 * of connected holds the class lock, because the failure callback may arrive on another thread.
 */
package lib.novel.app.pages.polaris.offerwall;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.advert.ugad.api.offerwall.UgOfferWallAd;
import com.fenrivel.novel.pages.polaris.offerwall.OfferWall;

import kotlin.jvm.internal.Reflection;

import lib.app.novel.advert.ugad.api.offerwall.OfferWallInitListener;
import lib.novel.base.log.Logger;
import lib.sdk.service.core.ServiceLookup;

/**
 * The offer wall of the task tab: connects the offer wall service once, and holds the offer wall of
 * the task page that is open (its callback), cleared when that page goes.
 */
public final class OfferWallHelper {
    private static final String TAG = "UgAd-offerwall";

    public static OfferWall callback;
    private static boolean connected;

    private OfferWallHelper() {
    }

    public static synchronized void initialize() {
        if (connected) {
            return;
        }
        // A missing service returns without setting connected, so the next call looks the service
        // up again.
        UgOfferWallAd ad = (UgOfferWallAd) ServiceLookup.getService(Reflection.getOrCreateKotlinClass(UgOfferWallAd.class));
        if (ad == null) {
            Logger.warn(TAG, "OfferWallHelper.initialize: no offer wall service");
            return;
        }
        // Set before init, so a second call made while the first is still connecting returns at
        // once.
        connected = true;
        ad.init(BaseApplication.getInstance(), new OfferWallInitListener() {
            @Override
            public void onConnectSuccess() {
                Logger.info(TAG, "OfferWallHelper.initialize: connected");
            }

            @Override
            public void onConnectFailure() {
                synchronized (OfferWallHelper.class) {
                    connected = false;
                }
            }
        });
    }
}
