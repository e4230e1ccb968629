/*
 * Holds the current membership in one volatile field that PaymentManager.verifyPurchase writes and
 * any thread may read. Each update replaces the whole VipInfo, whose fields are final, so a reader
 * sees the old or the new membership and never a mix. Every update sends the broadcast, even when
 * the value is null or unchanged.
 */
package platform.novel.biz.user;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.VipStatusType;

/**
 * The user's membership as the store's purchases prove it: none until a subscription purchase is
 * verified. Each change is announced by the local broadcast "action_vip_obtained".
 */
public final class VipManager {
    public static final VipManager instance = new VipManager();

    private volatile VipInfo vipInfo;

    private VipManager() {
    }

    /** The membership, or null when the user has none. */
    public VipInfo vipInfo() {
        return vipInfo;
    }

    public VipStatusType status() {
        // Reads the field once, so the null check and the status come from the same object.
        VipInfo info = vipInfo;
        return info != null ? info.status : VipStatusType.NONE;
    }

    /** Takes the membership a verified purchase gives (null: none) and tells the app. */
    public void update(VipInfo info) {
        vipInfo = info;
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(new Intent("action_vip_obtained"));
    }

    /** A membership: its status and when it ends, in seconds. */
    public static final class VipInfo {
        public final VipStatusType status;
        public final long expireSeconds;

        public VipInfo(VipStatusType status, long expireSeconds) {
            this.status = status;
            this.expireSeconds = expireSeconds;
        }

        public long expireSeconds() {
            return expireSeconds;
        }

        /** When the membership ends, in milliseconds. */
        public long endTime() {
            // Multiplies in long arithmetic: expireSeconds 90 gives 90000.
            return expireSeconds * 1000;
        }

        public boolean isValid() {
            // Valid only with a status other than NONE and an end still ahead of the device clock;
            // an expire time of 0 is never valid.
            return status != VipStatusType.NONE && expireSeconds * 1000 > System.currentTimeMillis();
        }
    }
}
