// Stand-in for the push SDK (not served): the pull services, set by the host.
package com.ss.android.pull.support;

import com.ss.android.pull.support.service.IClientIntelligenceLocalPushService;
import com.ss.android.pull.support.service.IPullEventService;
import com.ss.android.pull.support.service.IPullRequestService;
import com.ss.android.pull.support.service.IPullSettingsService;

public final class PullSupport {
    private static final PullSupport INSTANCE = new PullSupport();

    public volatile IPullSettingsService pullSettingsService;
    public volatile IPullEventService pullEventService;
    public volatile IPullRequestService pullRequestService;
    public volatile IClientIntelligenceLocalPushService clientIntelligenceLocalPushService;

    public static PullSupport getInstance() {
        return INSTANCE;
    }

    public IPullSettingsService getPullSettingsService() {
        return pullSettingsService;
    }

    public IPullEventService getPullEventService() {
        return pullEventService;
    }

    public IPullRequestService getPullRequestService() {
        return pullRequestService;
    }

    public IClientIntelligenceLocalPushService getClientIntelligenceLocalPushService() {
        return clientIntelligenceLocalPushService;
    }
}
