package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import e0.w.c.k;

import java.util.LinkedHashMap;

/**
 * Custom force-play view; every hook is a no-op unless a subclass overrides it.
 */
public abstract class ICustomForcePlayView extends FrameLayout {

    /**
     * The bundle must be non-null even though the default ignores it.
     */
    public void bindData(Bundle bundle) {
        k.g(bundle, "data");
    }

    public void setCallbackOnClick(ClickCallback clickCallback) {
    }

    public void startForcePlay() {
    }

    public void stopForcePlay() {
    }

    public ICustomForcePlayView(Context context) {
        super(context);
        k.g(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }

    public interface ClickCallback {
        void onClick();
    }
}
