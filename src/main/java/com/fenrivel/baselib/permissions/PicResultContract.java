/*
 * Wraps the AndroidX get-content contracts with the mime type fixed to images. PickImage passes
 * the delegate's intent and result straight through. PickImages also takes a count and trims the
 * chosen list to it, keeping the count in the contract object between building the intent and
 * reading the result.
 */
package com.fenrivel.baselib.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.List;

/** Picking images from the system photo picker: one image, or up to a given count. */
public final class PicResultContract {
    private PicResultContract() {
    }

    public static final class PickImage extends ActivityResultContract<Void, Uri> {
        private final ActivityResultContracts.GetContent delegate = new ActivityResultContracts.GetContent();

        @Override
        public Intent createIntent(Context context, Void input) {
            return delegate.createIntent(context, "image/*");
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            return delegate.parseResult(resultCode, intent);
        }
    }

    public static final class PickImages extends ActivityResultContract<Integer, List<Uri>> {
        private final ActivityResultContracts.GetMultipleContents delegate = new ActivityResultContracts.GetMultipleContents();
        /**
         * Holds the last count given to createIntent; the same contract object must parse the
         * result for the cap to apply.
         */
        private int maxCount = Integer.MAX_VALUE;

        @Override
        public Intent createIntent(Context context, Integer maxItems) {
            // A null count means no cap.
            maxCount = maxItems != null ? maxItems : Integer.MAX_VALUE;
            return delegate.createIntent(context, "image/*");
        }

        @Override
        public List<Uri> parseResult(int resultCode, Intent intent) {
            List<Uri> uris = delegate.parseResult(resultCode, intent);
            // Example: a cap of 3 with 5 picked returns the first 3 as a view of the delegate's
            // list; a cap of 0 returns an empty list.
            return uris.size() > maxCount ? uris.subList(0, maxCount) : uris;
        }
    }
}
