/*
 * A single shared account holder. Each getter reads the "account" preferences again, so values
 * always match what was last stored. signIn hands the provider result to login, which stores it,
 * broadcasts the login, caches a freshly loaded profile, tells the migration manager and
 * broadcasts a profile update. logout clears every key except "allow_push" and broadcasts.
 * setAllowPush posts the profile to EventBus instead. send delivers every broadcast on the main
 * thread.
 */
package com.fenrivel.novel.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.sdk.account.api.SignInService;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.user.UserMigrationManager;

import io.reactivex.Observable;

/**
 * The signed-in user of the app. Signing in goes through the sign-in service; the account it
 * gives is kept in the "account" preferences, so it outlives the process, and the app hears of
 * each sign-in and sign-out by the local broadcasts "action_mine_login_account" and
 * "action_mine_logout_account".
 */
public final class AccountManager {
    public static final String ACTION_LOGIN = "action_mine_login_account";
    public static final String ACTION_LOGOUT = "action_mine_logout_account";
    /**
     * Sent on a failed sign-in with the platform, error code and enter_from as extras.
     */
    public static final String ACTION_LOGIN_FAILED = "action_login_failed";

    private static final String PREFS = "account";
    /**
     * Created eagerly when the class loads, so account() never returns null.
     */
    private static final AccountManager INSTANCE = new AccountManager();

    private final ProfileService profileService = new ProfileService();

    private AccountManager() {
    }

    public static AccountManager account() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // Opened from the application context on every call; Android caches the preferences file
        // per name, so repeated calls are cheap.
        return BaseApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        // Signed in means only that the "user_id" key exists, whatever its value.
        return prefs().contains("user_id");
    }

    public String getUserId() {
        // "0" stands for the id when no user is signed in.
        return prefs().getString("user_id", "0");
    }

    public String getUserName() {
        return prefs().getString("name", "");
    }

    public String getAvatarUrl() {
        return prefs().getString("avatar_url", "");
    }

    public String getEmail() {
        return prefs().getString("email", "");
    }

    /** The sign-in platform of the user, "" when signed out. */
    public String getPlatform() {
        return prefs().getString("platform", "");
    }

    /** 1 when the user allows push messages, 0 when not. */
    public int getPushStatus() {
        // A device that never stored a choice counts as allowing push, so this returns 1.
        return prefs().getBoolean("allow_push", true) ? 1 : 0;
    }

    public boolean isWithdrawEnabled() {
        // Both conditions are needed: the flag is ignored while signed out, whatever is stored.
        return isLoggedIn() && prefs().getBoolean("withdraw_enabled", false);
    }

    public ProfileService getProfileService() {
        return profileService;
    }

    /** The profile of the signed-in user, read when subscribed; an error when signed out. */
    public Observable<UserProfile> getUserObservable() {
        // Runs on subscription, on the subscriber's scheduler; being signed out reaches the
        // subscriber as onError instead of a profile.
        return Observable.fromCallable(() -> {
            if (!isLoggedIn()) {
                throw new IllegalStateException("not logged in");
            }
            UserProfile profile = profileService.load();
            // Each successful read also refreshes the cached profile.
            profileService.profile = profile;
            return profile;
        });
    }

    /**
     * Signs in with a provider through the sign-in service. On success the account is kept and
     * the login broadcast goes out; on failure the failure broadcast goes out with the error.
     */
    public void signIn(String platform, String enterFrom, SignInCallback callback) {
        // enterFrom is used only in the failure broadcast; a success carries no extras.
        SignInService.signIn(platform, new SignInService.Callback() {
            @Override
            public void onSuccess(String platform, SignInService.Account account) {
                // Stores the account and sends the broadcasts before the callback runs, so the
                // callback already sees the user as signed in.
                login(platform, account);
                if (callback != null) {
                    callback.onResult(true, 0, null);
                }
            }

            @Override
            public void onError(String platform, int errorCode, String message) {
                Intent intent = new Intent(ACTION_LOGIN_FAILED);
                intent.putExtra("platform", platform);
                intent.putExtra("error_code", errorCode);
                intent.putExtra("enter_from", enterFrom);
                send(intent);
                if (callback != null) {
                    callback.onResult(false, errorCode, message);
                }
            }
        });
    }

    public interface SignInCallback {
        void onResult(boolean success, int errorCode, String message);
    }

    void login(String platform, SignInService.Account account) {
        // Missing name, avatar or email are stored as "", which matches the getters' defaults.
        prefs().edit()
                .putString("user_id", account.userId)
                .putString("name", account.name != null ? account.name : "")
                .putString("avatar_url", account.avatarUrl != null ? account.avatarUrl : "")
                .putString("email", account.email != null ? account.email : "")
                .putString("platform", platform)
                .apply();
        // The login broadcast goes out before the profile is loaded, so its receivers may still
        // see the old cached profile.
        send(new Intent(ACTION_LOGIN));
        // The profile comes with the account: its listeners (and a migration waiting for it) hear of it.
        profileService.profile = profileService.load();
        UserMigrationManager.companion.getManager().markProfileReceived();
        // Sent only after the cache is filled and the migration is marked, so its receivers read
        // the new profile.
        send(new Intent("action_user_profile_update"));
    }

    public void logout() {
        // When already signed out, the preferences stay untouched and no logout broadcast is sent.
        if (!isLoggedIn()) {
            return;
        }
        // The push setting is the device's, as the settings page shows it; it outlives the account.
        boolean allowPush = prefs().getBoolean("allow_push", true);
        // The editor's clear takes effect before its puts when applied, so "allow_push" survives
        // even though clear is called first.
        prefs().edit().clear().putBoolean("allow_push", allowPush).apply();
        // Drops the cached profile along with the stored account.
        profileService.profile = null;
        send(new Intent(ACTION_LOGOUT));
    }

    /** Keeps whether the user allows push messages and tells the profile's listeners. */
    public void setAllowPush(boolean allow) {
        prefs().edit().putBoolean("allow_push", allow).apply();
        // While signed out this loads id "0" and name "", yet it is still posted to EventBus
        // below.
        UserProfile profile = profileService.load();
        // The cache is only filled while signed in, so after logout it stays null.
        if (isLoggedIn()) {
            profileService.profile = profile;
        }
        EventBus.instance.postProfileChanged(profile);
    }

    private static void send(Intent intent) {
        Runnable send = () -> LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
        // On the main thread it is sent at once; from any other thread it is posted to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send.run();
        } else {
            new Handler(Looper.getMainLooper()).post(send);
        }
    }

    /** The signed-in user's profile as the app shows it. */
    public static final class UserProfile {
        public String userId;
        public String name;
        /**
         * The boxed flags start at false, and load never sets them, so every profile loaded here
         * reports them false.
         */
        public Boolean isPhoneMigrated = false;
        public Boolean hasAgeInput = false;
        public Boolean isAgeGateEnabled = false;
        public Boolean isLevelVisible = false;
        public Boolean isPreload = false;
        public boolean showAge;
        public boolean showRelator;
        public Boolean isCurrencyVisible = false;
        public boolean allowPush;
        public boolean showWithdraw;
    }

    /** Keeps the last profile read. */
    public final class ProfileService {
        /**
         * Written from sign-in, logout and subscriber threads alike; volatile makes each new
         * profile visible to readers on other threads.
         */
        public volatile UserProfile profile;

        UserProfile load() {
            SharedPreferences prefs = prefs();
            UserProfile profile = new UserProfile();
            profile.userId = getUserId();
            profile.name = getUserName();
            profile.allowPush = prefs.getBoolean("allow_push", true);
            // Fields not read here keep their UserProfile defaults.
            profile.showWithdraw = prefs.getBoolean("show_withdraw", false);
            return profile;
        }
    }
}
