/*
 * Ties the transaction_config key to TransactionConfig through ModelSettingsReader.
 * getTransactionConfig returns the cached model, parses the stored JSON on a cache miss, and gives
 * null if parsing fails.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.fenrivel.novel.ssconfig.ModelSettingsReader;

import app.novel.main.settings.model.TransactionConfig;
import shared.platform.settings.core.runtime.data.SettingsStorage;

/** Reads the "transaction_config" setting. */
public class ITransactionConfig$$Impl extends ModelSettingsReader<TransactionConfig> implements ITransactionConfig {
    public ITransactionConfig$$Impl(SettingsStorage storage) {
        super(storage, ITransactionConfig.class, "transaction_config", TransactionConfig.class);
    }

    @Override
    public TransactionConfig getTransactionConfig() {
        return get();
    }
}
