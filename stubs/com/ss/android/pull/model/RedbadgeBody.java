// Stand-in for the push SDK (not served): a red badge the server sends: its count (-1 clears it), rule, whether it may be
// reused from the cache, and how long the app must be in the background first (-1: at once).
package com.ss.android.pull.model;

public final class RedbadgeBody {
    public int count;
    public long ruleId;
    public int allowReUse;
    public long showIntervalAfterBackgroundInSecond;
    public long requestId;

    public long getRequestId() {
        return requestId;
    }
}
