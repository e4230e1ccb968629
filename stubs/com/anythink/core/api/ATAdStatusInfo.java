// Stand-in for the TopOn ad SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.topAdInfo = topAdInfo;
    }

    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
