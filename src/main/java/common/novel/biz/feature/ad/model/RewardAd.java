/*
 * A loaded rewarded ad that names its source network and is shown in an activity; an
 * AdShowCallback receives its events, and the ad may be destroyed afterwards.
 */
package common.novel.biz.feature.ad.model;

import android.app.Activity;

import common.novel.biz.feature.ad.callback.AdShowCallback;

/** A loaded rewarded ad: where it comes from, and showing it once. */
public interface RewardAd {
    /** The ad network that filled it. */
    String getSource();

    void show(Activity activity, AdShowCallback callback);

    /** Lets go of the ad; one that holds nothing has nothing to do. */
    default void destroy() {
    }
}
