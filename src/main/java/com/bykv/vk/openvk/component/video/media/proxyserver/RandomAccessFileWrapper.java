/*
 * Wraps a RandomAccessFile so that opening, length, read, seek and write report any IOException as
 * the one checked FileException, letting callers handle file failures with a single catch, while
 * close declares no exception.
 */
package com.bykv.vk.openvk.component.video.media.proxyserver;

import com.bykv.vk.openvk.component.video.media.utils.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * File operation wrapper
 * Encapsulates the exceptions thrown by the underlying file operations
 */
public class RandomAccessFileWrapper {

    private final RandomAccessFile raf;

    public RandomAccessFileWrapper(File file, String accessMode) throws FileException {
        try {
            raf = new RandomAccessFile(file, accessMode);
        } catch (FileNotFoundException e) {
            throw new FileException(e);
        }
    }

    /**
     * Declares no exception; closing goes through Util.syncAndCloseQuiet, so callers get no
     * failure signal from it.
     */
    public void close() {
        Util.syncAndCloseQuiet(raf);
    }

    public long length() throws FileException {
        try {
            return raf.length();
        } catch (IOException e) {
            throw new FileException(e);
        }
    }

    /**
     * Returns the byte count from RandomAccessFile.read, which is -1 at end of file rather than an
     * exception.
     */
    public int read(byte[] buffer) throws FileException {
        int n;
        try {
            n = raf.read(buffer);
        } catch (IOException e) {
            throw new FileException(e);
        }
        return n;
    }

    public void seek(long pos) throws FileException {
        try {
            raf.seek(pos);
        } catch (IOException e) {
            throw new FileException(e);
        }
    }

    /**
     * Writes at the current file pointer, so callers seek first to place the data.
     */
    public void write(byte[] buffer, int offset, int count) throws FileException {
        try {
            raf.write(buffer, offset, count);
        } catch (IOException e) {
            throw new FileException(e);
        }
    }

    public static class FileException extends Exception {

        public FileException(Throwable throwable) {
            super(throwable);
        }
    }
}
