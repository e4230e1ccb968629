/*
 * Wraps a single deep-link URL string that stays null until set and is stored without any check.
 */
package com.bytedance.sdk.gabadn.core.model;

public class DeepLink {
    /**
     * DeepLink完整链接
     */
    private String mDeepLinkUrl;

    public String getDeepLinkUrl() {
        return mDeepLinkUrl;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        mDeepLinkUrl = deepLinkUrl;
    }
}
