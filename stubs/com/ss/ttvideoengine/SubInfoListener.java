// Stand-in for the TTVideoEngine SDK's subtitle listener (see TTVideoEngine).
package com.ss.ttvideoengine;

public interface SubInfoListener {
    /** A subtitle line of track subId starts now. */
    void onSubInfoCallback(TTVideoEngine engine, int subId, SubInfo info);
}
