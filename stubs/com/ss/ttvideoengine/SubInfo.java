// Stand-in for a subtitle line of the TTVideoEngine SDK (see TTVideoEngine).
package com.ss.ttvideoengine;

public final class SubInfo {
    public final int pts;
    public final long duration;
    public final String text;

    public SubInfo(int pts, long duration, String text) {
        this.pts = pts;
        this.duration = duration;
        this.text = text;
    }
}
