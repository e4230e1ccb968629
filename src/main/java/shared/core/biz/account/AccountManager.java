/*
 * Static facade with one UserInfo that asks the app's account afresh on every call, so its answers
 * follow sign-in and sign-out without caching.
 */
package shared.core.biz.account;

/** The signed-in user as the growth features ask about it; the account itself is the app's AccountManager's. */
public final class AccountManager {
    private static final UserInfo USER_INFO = new UserInfo();

    private AccountManager() {
    }

    public static UserInfo getUserInfo() {
        return USER_INFO;
    }

    public static final class UserInfo {
        private UserInfo() {
        }

        public boolean isLogin() {
            return com.fenrivel.novel.account.AccountManager.account().isLoggedIn();
        }

        /** The user's id, or "" when signed out. */
        public String getUserId() {
            // The sign-in check comes first, so the account's id is read only while a user is
            // signed in.
            return isLogin() ? com.fenrivel.novel.account.AccountManager.account().getUserId() : "";
        }
    }
}
