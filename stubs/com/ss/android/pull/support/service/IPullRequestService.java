// Stand-in for the push SDK (not served): sends a pull request.
package com.ss.android.pull.support.service;

import com.ss.android.pull.model.PullBody;

public interface IPullRequestService {
    void doRequest(long requestId, boolean inBackground, int apiStrategy, b.a.n.f.d.a<PullBody> callback);
}
