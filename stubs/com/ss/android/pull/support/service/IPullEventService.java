// Stand-in for the push SDK (not served): the pull events it reports.
package com.ss.android.pull.support.service;

public interface IPullEventService {
    void onRedBadgeNotShownEvent(long dayInterval);

    void onPullStartEvent(long pullId, long requestId, int sceneId, int allowed, String reason, int active);

    void onRedBadgeShowEvent(long pullId, long requestId, int type, long ruleId, int count, String source,
            int foreground, int active, int sceneId, int sceneIdV2);

    void onPullRequestEvent(long pullId, long requestId, String lastRequestTime, String expectTime, long time,
            int foreground, int active, int sceneId, int sceneIdV2, int apiStrategy);

    void onPullRequestResultEvent(long pullId, long requestId, String lastRequestTime, int foreground, int active,
            int success, String message, int sceneId, int sceneIdV2, int apiStrategy);
}
