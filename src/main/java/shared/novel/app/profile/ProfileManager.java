/*
 * refresh subscribes to the account's user observable and stores each emitted profile in the
 * profile service. The empty error handler swallows failures, so the stored profile stays. The
 * subscription is not kept, so it cannot be disposed.
 */
package shared.novel.app.profile;

/** The signed-in user's profile: read again on refresh and kept; a failed read keeps the old one. */
public final class ProfileManager {
    public static final Companion Companion = new Companion();
    private static final ProfileManager INSTANCE = new ProfileManager();

    private ProfileManager() {
    }

    public void refresh() {
        com.fenrivel.novel.account.AccountManager account = com.fenrivel.novel.account.AccountManager.account();
        account.getUserObservable().subscribe(profile -> account.getProfileService().profile = profile, error -> {
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public ProfileManager getInstance() {
            return INSTANCE;
        }
    }
}
