// Stand-in for the TTVideoEngine SDK's player listener (see TTVideoEngine).
package com.ss.ttvideoengine;

public interface VideoEngineListener {
    void onPrepared(TTVideoEngine engine);

    void onRenderStart(TTVideoEngine engine);

    void onPlaybackStateChanged(TTVideoEngine engine, int playbackState);

    void onLoadStateChanged(TTVideoEngine engine, int loadState);

    /** The position while playing, and after a seek. */
    void onProgressUpdate(TTVideoEngine engine, int positionMs, int durationMs);

    void onCompletion(TTVideoEngine engine);

    void onError(Error error);
}
