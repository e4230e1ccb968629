/*
 * Adapts an activity result callback for several images into a Kotlin function that the page
 * supplies.
 */
package shared.app.base.permission;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the picked images, an empty list when none were picked, to the page's function. */
public final class PickImagesCallback implements ActivityResultCallback<List<Uri>> {
    private final Function1<List<Uri>, Unit> onPicked;

    public PickImagesCallback(Function1<List<Uri>, Unit> onPicked) {
        this.onPicked = onPicked;
    }

    @Override
    public void onActivityResult(List<Uri> result) {
        // A null result becomes an empty list, so the function always receives a list.
        onPicked.invoke(result != null ? result : Collections.emptyList());
    }
}
