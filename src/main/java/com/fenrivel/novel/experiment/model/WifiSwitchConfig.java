/*
 * Reads the server's A/B value for the mobile-network switch and answers the settings interface
 * with its enable flag.
 */
package com.fenrivel.novel.experiment.model;

import com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config;
import com.google.gson.annotations.SerializedName;

import shared.app.novel.settings.SettingsManager;

/**
 * The mobile-network switch experiment as the server sets it in "wifi_switch_to_network_v370":
 * whether the settings page offers the switch. Off when absent.
 */
public final class WifiSwitchConfig implements IWifiSwitchToNetworkV370Config {
    @Override
    public boolean isEnabled() {
        // A fresh Model goes in as the default value, and its enable field starts false; the
        // result comes back as an Object and is cast to Model.
        return ((Model) SettingsManager.getServerABValue("wifi_switch_to_network_v370", new Model())).enable;
    }

    static final class Model {
        /**
         * The JSON field "enable" fills this flag; a missing field leaves Java's default of false.
         */
        @SerializedName("enable")
        boolean enable;
    }
}
