/*
 * Holds only static state: the monitor to wait and notify on, and the volatile list that is
 * written before notify, so the waiting thread reads it after waking.
 */
package shared.app.novel.hybrid.bridge.module;

import java.util.List;

/**
 * The bridge call that lets a web page pick several images: the bridge thread waits on the lock
 * until the page puts the picked paths here (null when none) and notifies it.
 */
public final class SelectImageV2Module {
    public static final Object lock = new Object();
    public static volatile List<String> imagePaths;

    private SelectImageV2Module() {
    }
}
