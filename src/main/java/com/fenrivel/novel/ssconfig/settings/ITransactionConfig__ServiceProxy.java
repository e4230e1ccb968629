/*
 * Service-manager proxy: newInstance asks SettingsManager for the ITransactionConfig instance.
 * collectService puts into the given map the interface's class name mapped to the class name of
 * its $$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

import lib.sdk.settings.core.config.SettingsManager;

/** Hands the pages that look ITransactionConfig up as a service its settings reader. */
public class ITransactionConfig__ServiceProxy implements IServiceProxy<ITransactionConfig> {
    @Override
    public ITransactionConfig newInstance() {
        return SettingsManager.obtain(ITransactionConfig.class);
    }

    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.ssconfig.settings.ITransactionConfig", "com.fenrivel.novel.ssconfig.settings.ITransactionConfig$$Impl");
    }
}
