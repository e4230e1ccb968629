// Stand-in for the TTVideoEngine SDK's seek listener (see TTVideoEngine).
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
