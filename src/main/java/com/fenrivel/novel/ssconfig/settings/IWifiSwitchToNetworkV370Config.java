/*
 * A bare interface in which isEnabled carries the whole experiment as one flag.
 */
package com.fenrivel.novel.ssconfig.settings;

/** The experiment of the settings page's mobile-network switch. */
public interface IWifiSwitchToNetworkV370Config {
    boolean isEnabled();
}
