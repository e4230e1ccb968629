/*
 * Forwards each received profile's flags to the listener it was built with.
 */
package com.fenrivel.novel.pages.mine.settings;

import com.fenrivel.novel.account.AccountManager;

import io.reactivex.functions.Consumer;

/** Hands a freshly read profile to the settings page. */
public final class ProfileObserver implements Consumer<AccountManager.UserProfile> {
    private final UserProfileListener listener;

    public ProfileObserver(UserProfileListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(AccountManager.UserProfile profile) {
        // The flags are passed by position, so their order must match the parameters of
        // onUserProfileChanged.
        listener.onUserProfileChanged(profile.isPhoneMigrated, profile.hasAgeInput, profile.isAgeGateEnabled,
                profile.isLevelVisible, profile.isPreload, profile.showAge, profile.showRelator,
                profile.isCurrencyVisible, profile.allowPush);
    }
}
