/*
 * A singleton that reads the signed-in user through the account() delegate on every call, and
 * membership from VipManager. It keeps no state of its own.
 */
package core.app.biz.account;

import io.reactivex.Observable;
import platform.novel.biz.user.VipManager;

/** The signed-in user as the mine page shows it. */
public final class AccountManager {
    /** The e-mail status code of a user whose e-mail is bound. */
    public static final int EMAIL_BOUND = 1002;
    public static final int EMAIL_NOT_BOUND = 1001;

    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    private static com.fenrivel.novel.account.AccountManager account() {
        return com.fenrivel.novel.account.AccountManager.account();
    }

    public boolean isLogin() {
        return account().isLoggedIn();
    }

    public String getNickname() {
        return account().getUserName();
    }

    public String getAvatarUrl() {
        return account().getAvatarUrl();
    }

    public boolean isEmailUser() {
        // A null platform gives false, because equals is called on the constant.
        return "email".equals(account().getPlatform());
    }

    public boolean isEmailVerified() {
        // True only for e-mail platform users whose account e-mail is non-empty; nothing else is
        // checked.
        return isEmailUser() && !account().getEmail().isEmpty();
    }

    /** EMAIL_BOUND when the signed-in user has an e-mail, else EMAIL_NOT_BOUND; read when subscribed. */
    public Observable<Integer> getEmailStatus() {
        // Each new subscription reads the e-mail again, and an empty e-mail gives EMAIL_NOT_BOUND.
        return Observable.fromCallable(() -> account().getEmail().isEmpty() ? EMAIL_NOT_BOUND : EMAIL_BOUND);
    }

    /** The member label shows beside the name of a user whose membership is valid. */
    public boolean showProfileLabel() {
        VipManager.VipInfo info = VipManager.instance.vipInfo();
        // Missing membership info gives false.
        return info != null && info.isValid();
    }
}
