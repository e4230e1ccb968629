package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.main.settings.model.TransactionConfig;
import settingsannotation.SettingsKey;

/** How a page trims the saved state it hands to the system (mode and size limit). */
@SettingsKey(storageKey = "transaction_config")
public interface ITransactionConfig extends ISettings {
    /** Null when nothing (or nothing readable) is stored. */
    TransactionConfig getTransactionConfig();
}
