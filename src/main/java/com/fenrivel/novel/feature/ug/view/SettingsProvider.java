/*
 * Supplies the login-remind settings for LoginRemindCardView's lazy holder. When the settings
 * holder or its login-remind part is null, it falls back to a default-constructed
 * LuckyCatSettings, so callers of getSettings never receive null.
 */
package com.fenrivel.novel.feature.ug.view;

import com.fenrivel.novel.ssconfig.settings.ug.ILuckyCatSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lib.novel.app.config.settings.luckycat.LuckyCatSettings;
import lib.novel.app.config.settings.luckycat.LuckyCatSettingsHolder;
import services.ServiceLocator;

public final class SettingsProvider extends Lambda implements Function0<LuckyCatSettings> {
    public static final SettingsProvider INSTANCE = new SettingsProvider();

    public SettingsProvider() {
        super(0);
    }

    @Override
    public LuckyCatSettings invoke() {
        LuckyCatSettingsHolder settings = ServiceLocator.obtain(ILuckyCatSettings.class).getLuckyCatSettings();
        // A null holder skips straight to the default below.
        LuckyCatSettings remindSettings = settings == null ? null : settings.getLoginRemindSettings();
        if (remindSettings == null) {
            remindSettings = new LuckyCatSettings();
        }
        return remindSettings;
    }
}
