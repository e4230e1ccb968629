/*
 * Adapts an activity result callback for a single image into a Kotlin function that the page
 * supplies.
 */
package shared.app.base.permission;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the picked image, or null when none was picked, to the page's function. */
public final class PickImageCallback implements ActivityResultCallback<Uri> {
    private final Function1<Uri, Unit> onPicked;

    public PickImageCallback(Function1<Uri, Unit> onPicked) {
        this.onPicked = onPicked;
    }

    @Override
    public void onActivityResult(Uri result) {
        // The result is passed on unchanged, so the function must accept null.
        onPicked.invoke(result);
    }
}
