/*
 * Process-wide singleton that asks the account system's AccountManager about sign-in on every call
 * and keeps two history flags of its own.
 */
package lib.novel.app.account;

/**
 * The user of the app as the library, shelf and comment pages ask about it; the account itself is
 * the app's AccountManager's. Without a sign-in the user is a guest, whose data is kept under the
 * user id "0". The library tells it when the reading history was loaded and merged.
 */
public final class AccountManager {
    public static final String GUEST_USER_ID = "0";
    /**
     * Kotlin-style access: Companion.getInstance() and the static getInstance() return the same
     * INSTANCE.
     */
    public static final Companion Companion = new Companion();
    private static final AccountManager INSTANCE = new AccountManager();

    /**
     * volatile, so a flag set on one thread is seen by others; nothing in this class clears either
     * flag.
     */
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
        // Not cached: every call asks the account state again.
        return com.fenrivel.novel.account.AccountManager.account().isLoggedIn();
    }

    public String getUserId() {
        return com.fenrivel.novel.account.AccountManager.account().getUserId();
    }

    public void onHistoryLoaded() {
        historyLoaded = true;
    }

    public void onHistoryMerged() {
        historyMerged = true;
    }
}
