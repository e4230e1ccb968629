package com.fenrivel.novel.ssconfig.settings;

import settingsannotation.SettingsKey;
import shared.novel.business.settings.model.HubDisasterToleranceSetting;

/** The hub ad mediation's disaster tolerance switch, as the server settings store it. */
@SettingsKey(
        storageKey = "hub_disaster_tolerance_config_v430"
)
public interface IHubDisasterToleranceConfigV430 {
    /** Returns null when nothing is stored. */
    HubDisasterToleranceSetting getModel();
}
