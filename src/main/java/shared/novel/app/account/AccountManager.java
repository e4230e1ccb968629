/*
 * A singleton, reached through Companion.getInstance, that forwards each call to the app's own
 * account manager and looks it up again on every call. getUserProfile subscribes to the user
 * observable and stores each profile it emits in the profile service.
 */
package shared.novel.app.account;

/** The signed-in user as the account migration sees it. */
public final class AccountManager {
    public static final Companion Companion = new Companion();
    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    private static com.fenrivel.novel.account.AccountManager account() {
        return com.fenrivel.novel.account.AccountManager.account();
    }

    public String getUserName() {
        return account().getUserName();
    }

    public boolean isLoggedIn() {
        return account().isLoggedIn();
    }

    /** Reads the user's profile again and keeps it; a failed read keeps the old one. */
    public void getUserProfile(boolean force) {
        account().getUserObservable().subscribe(profile -> account().getProfileService().profile = profile, error -> {
        });
    }

    /** The generated form with defaults: mask bit 0 drops force. */
    public static void getUserProfile$default(AccountManager manager, boolean force, int mask, Object unused) {
        // For example, mask 1 calls getUserProfile(false) whatever force is, and mask 0 passes
        // force through unchanged.
        manager.getUserProfile((mask & 1) == 0 && force);
    }

    public static final class Companion {
        private Companion() {
        }

        public AccountManager getInstance() {
            return INSTANCE;
        }
    }
}
