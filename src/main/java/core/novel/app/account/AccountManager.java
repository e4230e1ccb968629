/*
 * A singleton that holds no state and passes the sign-in check on to the account manager in the
 * account package.
 */
package core.novel.app.account;

/** The signed-in user as the sign-in pages see it. */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return com.fenrivel.novel.account.AccountManager.account().isLoggedIn();
    }
}
