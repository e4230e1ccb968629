/*
 * Holds a static opener of the VIP page in default-argument form.
 */
package common.extra.view.utils;

import android.content.Context;

import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator;

/** View-side helpers; openVipSubscribe is the default-argument form of opening the VIP page. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Opens the VIP subscription page; the trailing arguments are the left-out defaults. */
    public static void openVipSubscribe(VipSubscribeDelegator delegator, Context context, String entrance, boolean fromReader,
                                        Object extra, Object callback, int defaultsMask, Object marker) {
        // Of all the arguments, only context and entrance are passed to the delegator.
        delegator.enterVipPage(context, entrance);
    }
}
