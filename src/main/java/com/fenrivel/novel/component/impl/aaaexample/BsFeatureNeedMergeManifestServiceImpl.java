/*
 * Implements the manifest-merge brick service by starting FeatureNeedMergeManifestActivity with an
 * explicit intent from the caller's context.
 */
package com.fenrivel.novel.component.impl.aaaexample;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fenrivel.novel.component.impl.brickservice.BsFeatureNeedMergeManifestService;

public final class BsFeatureNeedMergeManifestServiceImpl implements BsFeatureNeedMergeManifestService {
    @Override
    public void openActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, FeatureNeedMergeManifestActivity.class));
    }
}
