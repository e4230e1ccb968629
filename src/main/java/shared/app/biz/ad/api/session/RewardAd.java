/*
 * Implementations show the loaded ad over the given activity.
 */
package shared.app.biz.ad.api.session;

import android.app.Activity;

/** A loaded reward ad of the treasure box, shown once. */
public interface RewardAd {
    void show(Activity activity);
}
