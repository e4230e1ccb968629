/*
 * One shared instance that gets the link config from AppSettings on every getConfig call and keeps
 * no copy, so callers always see the settings' current value.
 */
package h.g0.b.x;

import common.novel.app.config.AppSettings;

/** The account side of the app's settings: the links the user's pages open. */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public AppSettings.LinkConfig getConfig() {
        return AppSettings.getInstance().getLinkConfig();
    }
}
