/*
 * Interface for profile-change callbacks. Each call carries every profile flag at once, and the
 * boxed Boolean flags may be null while the primitive ones cannot be.
 */
package com.fenrivel.novel.account.listener;

/** Hears of changes to the signed-in user's profile. */
public interface AccountChangeListener {
    void onUserProfileChanged(Boolean isPhoneMigrated, Boolean hasAgeInput, Boolean isAgeGateEnabled,
            Boolean isLevelVisible, Boolean isPreload, boolean showAge, boolean showRelator,
            Boolean isCurrencyVisible, boolean allowPush);
}
