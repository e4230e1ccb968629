/*
 * Hands out one shared Account whose isLogin asks AccountManager on each call, so the answer is
 * never cached here.
 */
package lib.novel.app.user;

import com.fenrivel.novel.account.AccountManager;

/** The signed-in user as the reward pages ask about it; the account itself is the AccountManager's. */
public final class UserCenter {
    private static final Account ACCOUNT = new Account();

    private UserCenter() {
    }

    public static Account getAccount() {
        return ACCOUNT;
    }

    public static final class Account {
        private Account() {
        }

        public boolean isLogin() {
            return AccountManager.account().isLoggedIn();
        }
    }
}
