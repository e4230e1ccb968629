/*
 * A single shared instance that asks the account manager for the user on each call and keeps no
 * copy. syncUserInfo only logs the user id, the forced flag and the login state.
 */
package sdk.novel.feature.user;

import lib.novel.app.account.AccountManager;
import lib.novel.base.log.Logger;

/** The signed-in user as the reader's pages see it. */
public final class UserSession {
    public static final UserSession companion = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return companion;
    }

    public String getUserId() {
        return AccountManager.getInstance().getUserId();
    }

    /** Re-reads the user after a change of their settings (mask bit 1: not forced). */
    public static void syncUserInfo(UserSession session, boolean force, int mask) {
        // Bit 1 of mask overrides force: mask 1 with force true gives false, and mask 0 with force
        // true gives true.
        boolean forced = (mask & 1) == 0 && force;
        Logger.info("UserSession", "sync user %s, forced %s, logged in %s", session.getUserId(), forced, AccountManager.getInstance().isLogin());
    }
}
