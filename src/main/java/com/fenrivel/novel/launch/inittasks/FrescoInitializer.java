package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import shared.core.base.startup.Initializer;

/** Starts the image library that the app's picture views (SimpleDraweeView) need, once, at start. */
public final class FrescoInitializer implements Initializer {
    @Override
    public void init(Application application) {
        if (!Fresco.hasBeenInitialized()) {
            // Java heap buffers and no native code: the pictures decode wherever the app runs.
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(application)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .experiment().setNativeCodeDisabled(true)
                    .build();
            Fresco.initialize(application, config, null, false);
        }
    }
}
