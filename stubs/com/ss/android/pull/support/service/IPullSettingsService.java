// Stand-in for the push SDK (not served): the pull settings and request times it keeps.
package com.ss.android.pull.support.service;

import com.ss.android.pull.model.PullBody;
import com.ss.android.pull.model.RedbadgeBody;

import org.json.JSONObject;

public interface IPullSettingsService {
    int getApiStrategy();

    long getLastRequestLocalPushTime();

    long getLastRequestRedBadgeTime();

    long getExpectCurRequestLocalPushTimeInMill();

    long getExpectCurRequestRedBadgeTimeInMill();

    long getNextRequestLocalPushIntervalInMill(long now);

    long getNextRequestRedBadgeIntervalInMill(long now);

    b.a.n.c.d isAllowPullRequest();

    boolean isAllowUseNewApi(int sceneId);

    void updateSettings(JSONObject settings);

    int getSceneIdV2();

    void setSceneIdV2(int sceneId);

    String getAbVersion();

    void updateAbVersion(String abVersion);

    boolean hasNotShownRedBadge();

    long lastNotShownRedBadgeDayIntervalFromCur();

    void updateHasNotShownRedBadgeCount(boolean hasNotShown);

    void onRedBadgeShow();

    void saveRedBadgeBodyToCache(RedbadgeBody body);

    RedbadgeBody getRedBadgeBodyFromCache();

    void onRequestFailed(boolean redBadge, boolean localPush);

    void onRequestSuccess(PullBody body, boolean redBadge, boolean localPush);
}
