// Stand-in for the shrunk name of Fresco's bitmap subscriber as the app's code calls it: a(Bitmap)
// receives each decoded bitmap; it hands on to Fresco's real BaseBitmapDataSubscriber.
package com.facebook.imagepipeline.q;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

public abstract class a extends BaseBitmapDataSubscriber {
    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        a(bitmap);
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    }

    /** A decoded bitmap arrived; it is recycled after the call. */
    public void a(Bitmap bitmap) {
    }
}
