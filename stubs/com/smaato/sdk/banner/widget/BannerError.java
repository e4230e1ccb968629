// Stand-in for the Smaato ad SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    NO_AD_AVAILABLE, INVALID_REQUEST, NETWORK_ERROR, INTERNAL_ERROR, CREATIVE_RESOURCE_EXPIRED, AD_UNLOADED
}
