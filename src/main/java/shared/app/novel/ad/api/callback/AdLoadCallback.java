/*
 * The loaded ad arrives as Object, so a receiver must cast it to the concrete ad type it asked
 * for.
 */
package shared.app.novel.ad.api.callback;

import shared.app.novel.ad.api.AdError2;

/** The outcome of one ad load; a success hands over the loaded ad. */
public interface AdLoadCallback {
    void onLoadStart();

    void onLoadSuccess(Object ad);

    void onLoadFail(AdError2 error);
}
