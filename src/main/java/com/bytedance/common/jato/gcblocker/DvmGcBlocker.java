/*
 * Blocks and unblocks garbage collection through native calls, catching UnsatisfiedLinkError so
 * that a missing native library turns each call into a no-op. The constructor runs the native init
 * first. Start and stop ignore their string tag, and the duration setter does nothing.
 */
package com.bytedance.common.jato.gcblocker;

import framework.common.runtime.gc.blocker.GcBlocker;

public class DvmGcBlocker extends GcBlocker {
    private static native void nativeDalvikStartBlockGc();

    private static native void nativeDalvikStopBlockGc();

    private static native void nativeInit();

    @Override
    public void setBlockDuration(long j) {
    }

    public DvmGcBlocker() {
        try {
            nativeInit();
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void startBlockGc(String str) {
        try {
            nativeDalvikStartBlockGc();
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void stopBlockGc(String str) {
        try {
            nativeDalvikStopBlockGc();
        } catch (UnsatisfiedLinkError unused) {
        }
    }
}
