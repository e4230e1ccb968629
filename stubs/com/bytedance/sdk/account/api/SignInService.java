package com.bytedance.sdk.account.api;

/**
 * Stand-in for the sign-in service (third-party and e-mail sign-in and the account server), which
 * is not rebuilt. No provider is reachable here: every sign-in ends with the error
 * ERROR_UNAVAILABLE, and one-tap sign-in is not offered. Only a test's own call to
 * {@link #setNextAccount} lets the next sign-in succeed, with that account.
 */
public final class SignInService {
    public static final int ERROR_UNAVAILABLE = -1;

    /** The account a sign-in gives. */
    public static final class Account {
        public final String userId;
        public final String name;
        public final String avatarUrl;
        public final String email;

        public Account(String userId, String name, String avatarUrl, String email) {
            this.userId = userId;
            this.name = name;
            this.avatarUrl = avatarUrl;
            this.email = email;
        }
    }

    public interface Callback {
        void onSuccess(String platform, Account account);

        void onError(String platform, int errorCode, String message);
    }

    private static Account nextAccount;

    private SignInService() {
    }

    /** For a test: the next sign-in succeeds with this account (null: it fails again). */
    public static synchronized void setNextAccount(Account account) {
        nextAccount = account;
    }

    /** Signs in with a provider ("facebook", "google", "twitter", "tiktok", "email", "one_tap"). */
    public static void signIn(String platform, Callback callback) {
        Account account;
        synchronized (SignInService.class) {
            account = nextAccount;
            nextAccount = null;
        }
        if (account != null) {
            callback.onSuccess(platform, account);
        } else {
            callback.onError(platform, ERROR_UNAVAILABLE, "sign-in service unavailable");
        }
    }

    /** Whether one-tap sign-in can be offered: never without the provider. */
    public static boolean isOneTapAvailable() {
        return false;
    }
}
