// Stand-in for the Pangle ad SDK's entry point (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGSdk {
    private PAGSdk() {
    }

    /** The stand-in opens no web views, so there is no file lock to release. */
    public static void closeMultiWebViewFileLock() {
    }
}
