/*
 * Flushes a RandomAccessFile to the device and then closes it, treating null as nothing to do.
 */
package com.bykv.vk.openvk.component.video.media.utils;

import java.io.RandomAccessFile;

/**
 * Small helpers of the video cache.
 */
public class Util {

    /** Writes the file's data through to the disk, then closes it; failures are ignored. */
    public static void syncAndCloseQuiet(RandomAccessFile file) {
        if (file == null) {
            return;
        }
        try {
            file.getFD().sync();
        } catch (Throwable ignored) {
        }
        // The close is still tried when the sync throws, since each step has its own try.
        try {
            file.close();
        } catch (Throwable ignored) {
        }
    }
}
