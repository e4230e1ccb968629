/*
 * One shared instance holding a volatile blocked flag, so a change made on any thread is seen by
 * readers on other threads. The flag starts false until setBlocked is called.
 */
package shared.core.biz.user;

/** The signed-in user's account state as the mall sees it. */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private volatile boolean blocked;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** Whether the account is blocked from watching; set when the server says so. */
    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
}
