package lib.novel.app.account;

/**
 * The user of the app. Without a sign-in the user is a guest, whose data is kept under the user id
 * "0". The library tells it when the reading history was loaded and merged.
 */
public final class AccountManager {
    public static final String GUEST_USER_ID = "0";
    public static final Companion Companion = new Companion();
    private static final AccountManager INSTANCE = new AccountManager();

    private volatile String userId;
    private volatile boolean historyLoaded;
    private volatile boolean historyMerged;

    public static final class Companion {
        public AccountManager getInstance() {
            return INSTANCE;
        }
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return userId != null;
    }

    public String getUserId() {
        return userId != null ? userId : GUEST_USER_ID;
    }

    public void onHistoryLoaded() {
        historyLoaded = true;
    }

    public void onHistoryMerged() {
        historyMerged = true;
    }
}
