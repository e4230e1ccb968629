// Stand-in for the texture renderer SDK's log (com.ss.texturerender), which is not rebuilt.
package com.ss.texturerender;

import android.util.Log;

public final class TextureRenderLog {
    private TextureRenderLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
