package com.fenrivel.novel.pages.mine.settings;

import com.fenrivel.novel.account.listener.AccountChangeListener;

/** A settings page that redraws its rows when the signed-in user's profile changes. */
public interface UserProfileListener extends AccountChangeListener {
}
