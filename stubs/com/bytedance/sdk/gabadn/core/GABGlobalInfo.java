// Stand-in for the GAB ad SDK's public API (the maker's ad service, not rebuilt): loads nothing
// from the network and answers "no fill" unless a test sets adstandin.AdStandIn; a granted ad
// plays through its listener. It sits beside the SDK's own classes that the tree holds.
package com.bytedance.sdk.gabadn.core;

/** The GAB SDK's process-wide settings. */
public final class GABGlobalInfo {
    private static final GABGlobalInfo INSTANCE = new GABGlobalInfo();
    /** Whether requests go to the pre-release (PPE) ad server. */
    public volatile boolean ppeEnv;
    /** The host's logger for the SDK's lines; when null they go to the device log. */
    public volatile com.bytedance.sdk.gabadn.utils.log.IGABLogger igabLogger;
    /** The creative id and log extra of the last ad material read. */
    public volatile String creativeId;
    public volatile String logExtra;

    private GABGlobalInfo() {
    }

    public static GABGlobalInfo get() {
        return INSTANCE;
    }
}
