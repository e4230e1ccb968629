// Stand-in for the push SDK (not served): the pull service.
package com.ss.android.pull.support.service;

import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.ss.android.pull.model.PullBody;
import com.ss.android.pull.model.RedbadgeBody;

import org.json.JSONObject;

public interface IPullService {
    PullConfiguration getPullConfiguration();

    long getPullId();

    void forceRequest();

    void requestLocalPush();

    void initOnApplication();

    void start(PullConfiguration configuration);

    void tryShow(PullBody body);

    void tryShowPush(JSONObject push);

    void tryShowRedBadge(RedbadgeBody body, boolean fromCache);

    boolean verifySign(String message, String sign);
}
