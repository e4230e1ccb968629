/*
 * A ready reward ad that shows itself over a given activity.
 */
package app.core.biz.ad.api.loader;

import android.app.Activity;

/** A loaded reward ad, shown once. */
public interface RewardAd {
    void show(Activity activity);
}
