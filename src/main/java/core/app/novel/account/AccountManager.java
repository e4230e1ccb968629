package core.app.novel.account;

/** The signed-in user as the comment pages ask about it. */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return com.fenrivel.novel.account.AccountManager.account().isLoggedIn();
    }

    /** The user's id, "0" when signed out. */
    public String getUserId() {
        return com.fenrivel.novel.account.AccountManager.account().getUserId();
    }

    public String getUserName() {
        return com.fenrivel.novel.account.AccountManager.account().getUserName();
    }

    public String getAvatarUrl() {
        return com.fenrivel.novel.account.AccountManager.account().getAvatarUrl();
    }
}
