/*
 * Callers reach the one eagerly made instance through getInstance; it keeps no state and ignores
 * every argument, a null intent included.
 */
package shared.app.novel.media;

import android.app.Activity;
import android.content.Intent;

/**
 * Where a page hands the results of pages it started for a result, for the media pickers that
 * asked through it; no picker of this build asks through it, so a result only passes by.
 */
public final class ActivityResultHandler {
    private static final ActivityResultHandler INSTANCE = new ActivityResultHandler();

    private ActivityResultHandler() {
    }

    public static ActivityResultHandler getInstance() {
        return INSTANCE;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
