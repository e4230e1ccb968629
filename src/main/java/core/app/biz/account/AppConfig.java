/*
 * A singleton that wraps the current VipManager info in a new VipInfo on every getVipInfo call.
 */
package core.app.biz.account;

import platform.novel.biz.user.VipManager;

/** The user's membership as the mine page shows it. */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Null when the user has no membership. */
    public VipInfo getVipInfo() {
        VipManager.VipInfo info = VipManager.instance.vipInfo();
        return info != null ? new VipInfo(info) : null;
    }

    public static final class VipInfo {
        private final VipManager.VipInfo info;

        /**
         * The constructor is package-private, so only getVipInfo makes one, always with non-null
         * info.
         */
        VipInfo(VipManager.VipInfo info) {
            this.info = info;
        }

        public long getExpireTime() {
            // endTime is passed through unchanged.
            return info.endTime();
        }

        public boolean isVip() {
            return info.isValid();
        }
    }
}
