/*
 * Keeps a shared list of AccountChangeListener objects and passes each profile change to them as
 * separate flags. The list is a CopyOnWriteArrayList, so a listener may register or unregister
 * during dispatch; such a change affects only later posts.
 */
package com.fenrivel.novel.account;

import com.fenrivel.novel.account.listener.AccountChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the registered pages when the signed-in user's profile changes. */
public final class EventBus {
    public static final EventBus instance = new EventBus();

    private final List<AccountChangeListener> listeners = new CopyOnWriteArrayList<>();

    private EventBus() {
    }

    public void register(AccountChangeListener listener) {
        // Adding the same listener twice keeps a single entry, judged by equals, so it is told
        // once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(AccountChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Package-private, so only code in the account package can post a change.
     */
    void postProfileChanged(AccountManager.UserProfile profile) {
        for (AccountChangeListener listener : listeners) {
            listener.onUserProfileChanged(profile.isPhoneMigrated, profile.hasAgeInput, profile.isAgeGateEnabled,
                    profile.isLevelVisible, profile.isPreload, profile.showAge, profile.showRelator,
                    profile.isCurrencyVisible, profile.allowPush);
        }
    }
}
