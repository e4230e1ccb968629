/*
 * ModelSettingsReader subclass whose getModel simply returns get(): the cached
 * HubDisasterToleranceSetting, a fresh Gson parse of the stored string, or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.fenrivel.novel.ssconfig.ModelSettingsReader;

import shared.novel.business.settings.model.HubDisasterToleranceSetting;
import shared.platform.settings.core.runtime.data.SettingsStorage;

/** Reads the "hub_disaster_tolerance_config_v430" setting. */
public class IHubDisasterToleranceConfigV430$$Impl extends ModelSettingsReader<HubDisasterToleranceSetting> implements IHubDisasterToleranceConfigV430 {
    /**
     * Renaming this interface or the model changes the version hash, which forces one local
     * reload.
     */
    public IHubDisasterToleranceConfigV430$$Impl(SettingsStorage storage) {
        super(storage, IHubDisasterToleranceConfigV430.class, "hub_disaster_tolerance_config_v430", HubDisasterToleranceSetting.class);
    }

    @Override
    public HubDisasterToleranceSetting getModel() {
        return get();
    }
}
