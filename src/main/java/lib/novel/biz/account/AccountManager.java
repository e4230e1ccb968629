/*
 * A process-wide holder of one PrivilegeState that starts at NONE. Callers read and replace it
 * through the single instance, and volatile makes a write on one thread visible to readers on
 * others.
 */
package lib.novel.biz.account;

/** The signed-in user's ad-free privilege as the mall page sees it. */
public final class AccountManager {
    /** NONE: no privilege; GAINED: a privilege was just granted; EXPIRED: a privilege ran out. */
    public enum PrivilegeState {
        NONE, GAINED, EXPIRED
    }

    private static final AccountManager INSTANCE = new AccountManager();

    private volatile PrivilegeState privilegeState = PrivilegeState.NONE;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public PrivilegeState getPrivilegeState() {
        return privilegeState;
    }

    public void setPrivilegeState(PrivilegeState state) {
        this.privilegeState = state;
    }
}
