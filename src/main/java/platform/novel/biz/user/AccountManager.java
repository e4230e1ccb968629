/*
 * Passes the pay page's account questions to the app's account singleton, which is looked up again
 * on each call rather than held. updateUserProfile assigns the profile field of the account's
 * profile service directly, so readers of that field get the new profile.
 */
package platform.novel.biz.user;

import io.reactivex.Observable;

/** The signed-in user as the pay page sees it. */
public final class AccountManager {
    public static final AccountManager instance = new AccountManager();

    private AccountManager() {
    }

    private static com.fenrivel.novel.account.AccountManager account() {
        return com.fenrivel.novel.account.AccountManager.account();
    }

    public boolean isLogin() {
        return account().isLoggedIn();
    }

    public String userId() {
        return account().getUserId();
    }

    public Observable<com.fenrivel.novel.account.AccountManager.UserProfile> userProfile() {
        return account().getUserObservable();
    }

    /** Keeps the profile just read as the user's current one. */
    public void updateUserProfile(com.fenrivel.novel.account.AccountManager.UserProfile profile) {
        account().getProfileService().profile = profile;
    }
}
