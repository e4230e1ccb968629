/*
 * The push switch row. StatusHolderFactory draws it, and its checked state is read from
 * SettingFragment's allowPush value.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;

import com.fenrivel.baselib.base.viewmodel.StatusData;
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.account.AccountManager;
import com.fenrivel.novel.pages.mine.settings.SettingFragment;
import com.fenrivel.novel.pages.mine.settings.factory.AbsSettingHolderFactory;
import com.fenrivel.novel.pages.mine.settings.factory.StatusHolderFactory;

import e.books.reading.apps.R;

/**
 * The push message switch. Its state lives in the user's profile: a flip is sent there and the
 * switch waits until the profile comes back with the new state.
 */
public final class LoginStatusItem extends BaseSettingItem {
    public final StatusMutableLiveData<Boolean> loadingState;

    public LoginStatusItem(Context context, StatusMutableLiveData<Boolean> loadingState) {
        super(context, context.getString(R.string.setting_push));
        this.loadingState = loadingState;
    }

    @Override
    public AbsSettingHolderFactory<? extends BaseSettingItem> getHolderFactory() {
        return new StatusHolderFactory();
    }

    @Override
    public boolean hasSwitch() {
        return true;
    }

    @Override
    public boolean isChecked() {
        // Read on every redraw, including the redraws that the loading state triggers.
        return SettingFragment.Companion.getAllowPush();
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        // LOADING with the requested value is posted first, so the observing row disables the
        // switch before the change is sent to the account. setValue needs the main thread, where
        // the switch listener runs.
        loadingState.setValue(new StatusData<>(StatusData.Status.LOADING, checked, null, null));
        AccountManager.account().setAllowPush(checked);
    }
}
