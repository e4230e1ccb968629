/*
 * Callback for one ad load of type T: a signal that the load has started, then the loaded ad or an
 * AdError.
 */
package common.novel.biz.feature.ad.callback;

import common.novel.biz.feature.ad.AdError;

/** The outcome of one ad load. */
public interface AdLoadCallback<T> {
    void onLoaded(T ad);

    /** The load has started. */
    void onPreLoad();

    void onLoadFail(AdError error);
}
