// Stand-in for the push SDK (not served): whether local pushes may be asked for.
package com.ss.android.pull.support.service;

public interface IClientIntelligenceLocalPushService {
    boolean allowRequestLocalPush();
}
