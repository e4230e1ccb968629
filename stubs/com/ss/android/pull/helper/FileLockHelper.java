// Stand-in for the push SDK (not served): the file lock that lets one process of the app pull.
package com.ss.android.pull.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public final class FileLockHelper {
    private static final FileLockHelper INSTANCE = new FileLockHelper();

    private FileLock lock;

    public static FileLockHelper getInstance() {
        return INSTANCE;
    }

    public synchronized boolean tryLock(Context context) {
        if (lock != null) {
            return true;
        }
        try {
            lock = new RandomAccessFile(new File(context.getFilesDir(), "pull.lock"), "rw").getChannel().tryLock();
        } catch (IOException | RuntimeException e) {
            lock = null;
        }
        return lock != null;
    }
}
