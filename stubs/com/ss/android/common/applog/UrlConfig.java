// Stand-in for the maker's analytics SDK (AppLog, not served): the log, realtime log, device
// register, alert check, settings, success log and profile addresses (kept, never called).
package com.ss.android.common.applog;

public final class UrlConfig {
    public final String[] sendUrls;
    public final String[] realtimeUrls;
    public final String[] registerUrls;
    public final String alertCheckUrl;
    public final String settingsUrl;
    public final String[] successUrls;
    public final String logSettingsUrl;
    public final String profileUrl;

    public UrlConfig(String[] sendUrls, String[] realtimeUrls, String[] registerUrls, String alertCheckUrl,
            String settingsUrl, String[] successUrls, String logSettingsUrl, String profileUrl) {
        this.sendUrls = sendUrls;
        this.realtimeUrls = realtimeUrls;
        this.registerUrls = registerUrls;
        this.alertCheckUrl = alertCheckUrl;
        this.settingsUrl = settingsUrl;
        this.successUrls = successUrls;
        this.logSettingsUrl = logSettingsUrl;
        this.profileUrl = profileUrl;
    }
}
