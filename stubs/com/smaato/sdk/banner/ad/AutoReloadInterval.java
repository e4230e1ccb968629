// Stand-in for the Smaato ad SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.smaato.sdk.banner.ad;

public enum AutoReloadInterval {
    DISABLED, DEFAULT, VERY_SHORT, SHORT, LONG, VERY_LONG
}
