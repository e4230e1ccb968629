/*
 * Static file helpers for an Android app: they resolve app-specific storage directories with
 * fallbacks, read, write, copy, rename and zip files, and trim a directory to a size budget.
 * Getters that use sContext need init to have run first; otherwise the null context throws when a
 * directory is looked up. Many getters and several mutating methods first check the external
 * storage state through isSdcardAvailable or isSdcardWritable. When that check fails they return
 * null, false, 0 or nothing, even for paths that lie on internal storage. Cache trimming measures
 * the tree with getDirSize, then deletes top-level entries oldest first until the total fits.
 */
package com.bykv.vk.openvk.component.video.api.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import support.general.base.helpers.SettingsJsonHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileHelper {

    public static final String TAG = "FileHelper";

    public static final String UNIT_KB = "unit_kb";
    public static final String UNIT_MB = "unit_mb";
    private static final String UNIT_B = "unit_b";

    /**
     * Buffer length in bytes used by readByte and zipFile: 2044 - 16 = 2028.
     */
    private static final int BUFFER_SIZE = 2044 - 16;

    /**
     * Shared application context set by init and read by the deprecated and context-free getters;
     * it stays null until init runs.
     */
    public static Context sContext;

    public static void init(Context context) {
        // Fails fast on a null context, so later getters never see a context that was deliberately
        // set to null.
        sContext = Objects.requireNonNull(context);
    }

    public static String getExternalAppPath() {
        return getFilesDir(sContext).getPath();
    }

    /**
     * Emulated external storage is backed by internal storage, so the private files directory is
     * used directly. Otherwise the external files directory is preferred and created if missing.
     * The method falls back to internal storage when the platform reports no external directory,
     * so the result is never null when the context is valid.
     */
    public static File getFilesDir(Context context) {
        File dirs;
        if (Environment.isExternalStorageEmulated()) {
            dirs = context.getFilesDir();
        } else {
            dirs = context.getExternalFilesDir(null);
            if (dirs != null) {
                ensureDirExists(dirs);
            } else {
                dirs = context.getFilesDir();
            }
        }
        return dirs;
    }

    @Deprecated
    public static File getExternalCacheDir() {
        return getCacheDir(sContext);
    }

    /**
     * Prefers the external cache directory and falls back to the internal cache when the platform
     * returns null, so callers always get a directory.
     */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            return context.getCacheDir();
        }
        return dir;
    }

    @Deprecated
    public static String getExternalCachePath() {
        return getCacheDir(sContext).getPath();
    }

    public static File getExternalPictureCacheDir() {
        File retFile = null;
        // Requires storage mounted read-write; a read-only mount yields null, so callers must
        // null-check before use.
        if (isSdcardAvailable() && isSdcardWritable()) {
            retFile = new File(getExternalCacheDir(), "picture");
            ensureDirExists(retFile);
        }
        return retFile;
    }

    public static File getExternalVideoCacheDir() {
        File retFile = null;
        if (isSdcardAvailable() && isSdcardWritable()) {
            retFile = new File(getExternalCacheDir(), "video");
            ensureDirExists(retFile);
        }
        return retFile;
    }

    /**
     * A null parent falls back to the shared cache directory. An empty subDir yields null rather
     * than the parent itself, which keeps callers from writing into the cache root.
     */
    public static File getExternalOtherCacheDir(File parent, String subDir) {
        File retFile = null;
        if (isSdcardAvailable() && isSdcardWritable()) {
            if (!TextUtils.isEmpty(subDir)) {
                retFile = new File(parent == null ? getExternalCacheDir() : parent, subDir);
                ensureDirExists(retFile);
            }
        }
        return retFile;
    }

    public static File getExternalOtherCacheDir(String subDir) {
        File retFile = null;
        if (isSdcardAvailable() && isSdcardWritable()) {
            if (!TextUtils.isEmpty(subDir)) {
                retFile = new File(getExternalCacheDir(), subDir);
                ensureDirExists(retFile);
            }
        }
        return retFile;
    }

    @Deprecated
    public static File getExternalAppDir() {
        return getFilesDir(sContext);
    }

    /**
     * These non-cache getters mirror the cache ones but root under the files directory from
     * getFilesDir, so their contents are not in the platform cache area.
     */
    public static File getExternalPictureDir() {
        File retFile = null;
        if (isSdcardAvailable() && isSdcardWritable()) {
            retFile = new File(getExternalAppDir(), "picture");
            ensureDirExists(retFile);
        }
        return retFile;
    }

    public static File getExternalVideoDir() {
        File retFile = null;
        if (isSdcardAvailable() && isSdcardWritable()) {
            retFile = new File(getExternalAppDir(), "video");
            ensureDirExists(retFile);
        }
        return retFile;
    }

    public static File getExternalOtherDir(File parent, String subDir) {
        File retFile = null;
        if (isSdcardAvailable() && isSdcardWritable()) {
            if (!TextUtils.isEmpty(subDir)) {
                retFile = new File(parent == null ? getExternalAppDir() : parent, subDir);
                ensureDirExists(retFile);
            }
        }
        return retFile;
    }

    public static File getExternalOtherDir(String subDir) {
        File retFile = null;
        if (isSdcardAvailable() && isSdcardWritable()) {
            if (!TextUtils.isEmpty(subDir)) {
                retFile = new File(getExternalAppDir(), subDir);
                ensureDirExists(retFile);
            }
        }
        return retFile;
    }

    public static File getExternalTempDir() {
        File retFile = null;
        if (isSdcardAvailable() && isSdcardWritable()) {
            retFile = new File(getExternalAppDir(), "temp");
            ensureDirExists(retFile);
        }
        return retFile;
    }

    /**
     * fileName may hold sub-folders, so the new file's parent is created too. For example,
     * "a/b.png" creates picture/a and returns picture/a/b.png without creating the file itself.
     */
    public static File getExternalPicturePath(String fileName) {
        File retFile = null;
        File dirFile = getExternalPictureDir();
        if (dirFile != null) {
            retFile = new File(dirFile, fileName);
            ensureDirExists(retFile.getParentFile());
        }
        return retFile;
    }

    public static File getExternalVideoPath(String fileName) {
        File retFile = null;
        File dirFile = getExternalVideoDir();
        if (dirFile != null) {
            retFile = new File(dirFile, fileName);
            ensureDirExists(retFile.getParentFile());
        }
        return retFile;
    }

    public static File getExternalOtherPath(String subDir, String fileName) {
        File retFile = null;
        File dirFile = getExternalOtherDir(subDir);
        if (dirFile != null) {
            retFile = new File(dirFile, fileName);
            ensureDirExists(retFile.getParentFile());
        }
        return retFile;
    }

    /**
     * Returns an absolute path string rather than a File, and returns null when storage is not
     * writable.
     */
    public static String getExternalSDKLogPath() {
        String tempPath = null;
        if (isSdcardAvailable() && isSdcardWritable()) {
            File temp = new File(getExternalAppDir(), "SDKLog");
            ensureDirExists(temp);
            tempPath = temp.getAbsolutePath();
        }

        return tempPath;
    }

    public static String getExternalUploadSDKLogPath() {
        String tempPath = null;
        if (isSdcardAvailable() && isSdcardWritable()) {
            File temp = new File(getExternalAppDir(), "UploadSDKLog");
            ensureDirExists(temp);
            tempPath = temp.getAbsolutePath();
        }

        return tempPath;
    }

    /**
     * Creates missing parents as well. The result of mkdirs is ignored, so a failed creation shows
     * up only later, when writing.
     */
    public static void ensureDirExists(File outFiles) {
        if (!outFiles.exists()) {
            outFiles.mkdirs();
        }
    }

    /**
     * Returns null for an empty path, a missing path or a plain file. An existing empty directory
     * gives an empty array, so callers can tell "no directory" apart from "no entries".
     */
    public static File[] getFiles(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists() || !file.isDirectory()) {
            return null;
        }
        return file.listFiles();
    }

    /**
     * Reads the whole file into one string in the platform default charset, 1024 chars at a time.
     * Any failure, including a missing file, returns null instead of throwing.
     */
    public static String readFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        FileReader read = null;
        try {
            read = new FileReader(filePath);
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[1024];
            int len;
            while ((len = read.read(buf)) != -1) {
                sb.append(buf, 0, len);
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (read != null) {
                try {
                    read.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean renameFile(String oldFilePath, String newFilePath) {
        if (TextUtils.isEmpty(oldFilePath) || TextUtils.isEmpty(newFilePath)) {
            return false;
        }

        File oldFile = new File(oldFilePath);
        File newFile = new File(newFilePath);
        // Checking existence first makes a missing source return false without attempting the
        // rename; renameTo itself may also fail, for example across file systems.
        return oldFile.exists() && oldFile.renameTo(newFile);
    }

    /**
     * Truncates and replaces the file contents. An empty value or path returns true without
     * touching the disk, so true does not prove a write happened.
     */
    public static boolean writeFile(String filePath, String value) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(filePath)) {
            return true;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(filePath, false);
            writer.write(value);
            writer.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static boolean checkFileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return SettingsJsonHelper.fileExists(filePath);
    }

    /**
     * Only an existing regular file whose length equals fileSize exactly passes; a directory or a
     * file of any other length returns false.
     */
    public static boolean checkFileBySize(String filePath, long fileSize) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && !file.isDirectory() && file.length() == fileSize;
    }

    /**
     * Also refuses, returning false, whenever external storage is not mounted writable, even when
     * the path is on internal storage.
     */
    public static boolean removeFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        if (!FileHelper.isSdcardWritable()) {
            return false;
        }

        File file = new File(filePath);
        return file.exists() && file.delete();
    }

    /**
     * Recursively deletes the plain files under dir. Only delete calls on files are issued, so the
     * directory and its sub-directories remain as empty folders.
     */
    public static void removeDir(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }

        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                removeDir(file);
            } else {
                file.delete();
            }
        }
    }

    public static void removeDir(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        removeDir(new File(dirPath));
    }

    /**
     * Shallow copy: each top-level entry is copied by fileChannelCopy into descDir under the same
     * name. Nothing is done when the source is missing or empty, and the destination is created
     * only when there is something to copy.
     */
    public static void copyDir(String srcDirPath, String descDirPath) {
        if (TextUtils.isEmpty(srcDirPath) || TextUtils.isEmpty(descDirPath)) {
            return;
        }

        File dir = new File(srcDirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }

        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        File descDir = new File(descDirPath);
        if (!descDir.exists() || !descDir.isDirectory()) {
            descDir.mkdirs();
        }

        for (File file : files) {
            fileChannelCopy(file.getPath(), new File(descDir, file.getName()).getPath());
        }
    }

    /**
     * Creating the destination first makes its parent directories exist before fileChannelCopy
     * opens the output stream, which cannot create them.
     */
    public static boolean copyFile(String sourceFilePath, String destFilePath) {
        if (TextUtils.isEmpty(sourceFilePath)
                || TextUtils.isEmpty(destFilePath)) {
            return false;
        }

        if (!SettingsJsonHelper.fileExists(sourceFilePath)) {
            return false;
        }
        createFile(destFilePath, true);
        return fileChannelCopy(sourceFilePath, destFilePath);
    }

    /**
     * The flag chooses the kind of entry: false creates the path as a directory chain, true
     * creates parents and then an empty file. An existing path is returned untouched. Creation
     * errors are only printed, so a File is returned even when nothing was created. An empty name
     * returns null.
     */
    public static File createFile(String fileName, boolean file) {
        if (!TextUtils.isEmpty(fileName)) {
            File outFile = new File(fileName);
            if (!outFile.exists()) {
                if (!file) {
                    outFile.mkdirs();
                } else {
                    try {
                        File parentFile = outFile.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        outFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return outFile;
        }
        return null;
    }

    /**
     * 将源文件复制到目标文件
     *
     * @param sourceFile     源文件
     * @param destDirectory  目标文件路径
     */
    public static boolean fileChannelCopy(String sourceFile, String destDirectory) {

        FileInputStream fi = null;
        FileOutputStream fo = null;
        FileChannel in = null;
        FileChannel out = null;

        try {
            // The copy is gated on external storage being writable, regardless of where the two
            // paths point.
            if (!isSdcardWritable()) {
                return false;
            }
            fi = new FileInputStream(sourceFile);
            // Opening the output stream truncates any existing destination before the channel
            // transfer writes the full source length from offset 0.
            fo = new FileOutputStream(destDirectory);
            in = fi.getChannel();// 得到对应的文件通道
            out = fo.getChannel();// 得到对应的文件通道
            in.transferTo(0, in.size(), out);// 连接两个通道，并且从in通道读取，然后写入out通道

            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fi != null) {
                    fi.close();
                }
                if (in != null) {
                    in.close();
                }
                if (fo != null) {
                    fo.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Streams raw into out until read reports end of stream (a negative count) and returns the
     * total bytes written; neither stream is closed here.
     */
    private static long copyTo(InputStream raw, OutputStream out, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        int bytesCount = raw.read(buffer);
        long wroteSize = 0;
        while (bytesCount >= 0) {
            out.write(buffer, 0, bytesCount);
            wroteSize += bytesCount;
            bytesCount = raw.read(buffer);
        }
        return wroteSize;
    }

    /**
     * A null stream or a read error both yield an empty array, so callers cannot tell failure from
     * an empty source. Closing the buffered wrapper also closes the caller's stream.
     */
    public static byte[] readByte(InputStream raw) {
        if (raw == null) {
            return new byte[0];
        }
        BufferedInputStream bfi = new BufferedInputStream(raw);
        ByteArrayOutputStream bfo = new ByteArrayOutputStream();
        try {
            copyTo(bfi, bfo, BUFFER_SIZE);
            return bfo.toByteArray();
        } catch (IOException e) {
            VLogger.w(TAG, "readByte error", e);
        } finally {
            closeQuietly(bfi);
            closeQuietly(bfo);
        }
        return new byte[0];
    }

    /**
     * Checked close errors are swallowed, but runtime exceptions are rethrown so that programming
     * errors are not hidden.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Trims dirPath until its recursive size is at most reservedSize, deleting top-level entries
     * oldest first by lastModified. An entry is deleted only when reservedBlocks is non-empty and
     * its name does not contain it, so an empty reservedBlocks deletes nothing.
     */
    public static void clearDir2LimitedSize(final long reservedSize, String dirPath, String reservedBlocks) {
        if (!isSdcardWritable() || TextUtils.isEmpty(dirPath)) {
            return;
        }
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            return;
        }

        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        // The size counts nested directories recursively, but the loop below deletes only
        // top-level entries; a non-empty sub-directory is not removed by delete, so the budget may
        // not be reached.
        long dirSize = getDirSize(dirPath);

        if (dirSize <= reservedSize) {
            return;
        }

        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                long d1 = o1.lastModified();
                long d2 = o2.lastModified();
                if (d1 < d2) {
                    return -1;
                } else if (d1 == d2) {
                    return 0;
                }
                return 1;
            }
        });

        // Example: reservedSize 100, dirSize 250, files oldest first A 80, B 90 (name contains the
        // reserved text), C 50. A is deleted (170), B is kept, C is deleted (120). The loop then
        // ends still above the budget.
        for (File tempFile : files) {
            long len = tempFile.length();
            if (!TextUtils.isEmpty(reservedBlocks) && !tempFile.getName().contains(reservedBlocks)) {
                if (tempFile.delete()) {
                    // Only a successful delete lowers the running size, so failed deletions keep
                    // the loop going to newer files.
                    dirSize -= len;
                }
            }
            if (dirSize <= reservedSize) {
                break;
            }
        }
    }

    /**
     * Same trimming as the single-string version, but a file is kept when its name contains any
     * non-empty entry of the list. An empty list keeps nothing, so the oldest files go first.
     */
    public static void clearDir2LimitedSize(final long reservedSize, String dirPath, final List<String> reservedBlocks) {
        if (!isSdcardWritable() || TextUtils.isEmpty(dirPath)) {
            return;
        }
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            return;
        }

        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        long dirSize = getDirSize(dirPath);

        if (dirSize <= reservedSize) {
            return;
        }

        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                long d1 = o1.lastModified();
                long d2 = o2.lastModified();
                if (d1 < d2) {
                    return -1;
                } else if (d1 == d2) {
                    return 0;
                }
                return 1;
            }
        });

        for (File tempFile : files) {
            long len = tempFile.length();
            boolean isReserved = false;
            for (String reserve : reservedBlocks) {
                if (!TextUtils.isEmpty(reserve) && tempFile.getName().contains(reserve)) {
                    isReserved = true;
                    break;
                }
            }

            if (!isReserved) {
                if (tempFile.delete()) {
                    dirSize -= len;
                }
            }
            if (dirSize <= reservedSize) {
                break;
            }
        }
    }

    /**
     * Looks in filePath for a regular file named fileName + startSymbol + size + endSymbol...
     * whose actual length equals the size encoded in its name, and returns the first match in
     * listing order or null.
     */
    public static File getDownloadedFile(String filePath, String fileName, String startSymbol, String endSymbol) {
        try {
            File dirFiles = new File(filePath);
            if (!dirFiles.exists() || !dirFiles.isDirectory()) {

                return null;
            }

            File[] fileList = dirFiles.listFiles();
            if (fileList == null) {
                return null;
            }
            for (File file : fileList) {
                if (file == null || !file.exists() || !file.isFile()) {
                    continue;
                }

                String name = file.getName();

                if (TextUtils.isEmpty(name)) {
                    continue;
                }

                // Example: name "clip_2048.mp4" with startSymbol "_" and endSymbol ".": start is 4
                // (last "_"), end is 9 (first "."), the prefix "clip" must equal fileName, and
                // "2048" is parsed and compared to the length.
                int start = name.lastIndexOf(startSymbol);
                int end = name.indexOf(endSymbol);
                // start <= 0 rejects names that begin with the start symbol or lack it. end <=
                // start rejects names whose first end symbol comes before the last start symbol.
                if (start <= 0 || end <= start) {
                    continue;
                }
                if (!TextUtils.equals(fileName, name.substring(0, start))) {
                    continue;
                }

                long fileSize = file.length();

                // A non-numeric size text throws NumberFormatException. The catch sits outside the
                // loop, so that one bad name ends the whole search with null instead of skipping
                // to the next file.
                long size = Long.parseLong(name.substring(start + 1, end));
                if (fileSize == size) {

                    return file;
                }
            }
        } catch (NumberFormatException e) {

            return null;
        }

        return null;
    }

    /**
     * Sums regular file lengths recursively. It returns 0 when external storage is not writable,
     * so callers such as the trimming methods treat the directory as empty and delete nothing.
     */
    public static long getDirSize(String dirPath) {
        long totalSize = 0;
        if (!isSdcardWritable() || TextUtils.isEmpty(dirPath)) {
            return totalSize;
        }
        File file = null;
        try {
            file = new File(dirPath);
            if (!file.exists() || !file.isDirectory()) {
                return totalSize;
            }
            File[] files = file.listFiles();
            if (files == null) {
                return totalSize;
            }
            for (File temp : files) {
                if (temp.isFile()) {
                    totalSize = totalSize + temp.length();
                } else if (temp.isDirectory()) {
                    totalSize = totalSize + getDirSize(temp.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return totalSize;
    }

    /**
     * Free bytes on the shared external storage root. It is 0 when storage is neither mounted
     * read-write nor read-only.
     */
    public static long getSDAvailableSize() {
        if (!isSdcardAvailable()) {
            return 0;
        }

        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());

        return stat.getAvailableBytes();
    }

    /**
     * 判断SD卡是否可用
     */
    public static boolean isSdcardAvailable() {
        // A read-only mount counts as available here, unlike isSdcardWritable; only reading is
        // implied by true.
        boolean mExternalStorageAvailable = false;
        try {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // We can read and write the media
                mExternalStorageAvailable = true;
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                // We can only read the media
                mExternalStorageAvailable = true;
            } else {
                // Something else is wrong. It may be one of many other states, but all we need
                // to know is we can neither read nor write
                mExternalStorageAvailable = false;
            }

        } catch (Exception e) {

            // If querying the state throws, the answer is delegated to StorageList's readability
            // check instead of assuming unavailable.
            mExternalStorageAvailable = StorageList.getInstance().isSdcardReadable();
        }
        return mExternalStorageAvailable;
    }

    /**
     * sd卡写权限
     */
    public static boolean isSdcardWritable() {
        // True only for a read-write mount; a read-only mount, any other state or an exception all
        // give false.
        boolean mExternalStorageAvailable = false;
        try {
            String state = Environment.getExternalStorageState();

            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // We can read and write the media
                mExternalStorageAvailable = true;
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                // We can only read the media
                mExternalStorageAvailable = false;
            } else {
                // Something else is wrong. It may be one of many other states, but all we need
                // to know is we can neither read nor write
                mExternalStorageAvailable = false;
            }

        } catch (Exception e) {
            mExternalStorageAvailable = false;

        }
        return mExternalStorageAvailable;
    }

    /**
     * zipPath is treated as a directory: each entry is compressed to a sibling "<name>.zip", and
     * the original is then removed through removeFile. removeFile needs writable storage, so
     * originals stay when it is not. sourcePath is only checked for emptiness.
     */
    public static void zip(String zipPath, String sourcePath) {
        if (TextUtils.isEmpty(zipPath) || TextUtils.isEmpty(sourcePath)) {
            return;
        }
        File zipFile = new File(zipPath);
        if (!zipFile.exists() || !zipFile.isDirectory()) {
            return;
        }
        File[] files = zipFile.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (File file : files) {
            zipFile(file.getPath(), file.getPath() + ".zip");
            removeFile(file.getPath());
        }
    }

    /**
     * Writes a single-entry archive whose entry name is the text after the last "/" in fromPath.
     * Errors are only printed, so a partial or empty archive may be left at toPath.
     */
    public static void zipFile(String fromPath, String toPath) {
        ZipOutputStream zipOutputStream = null;
        BufferedInputStream origin = null;
        FileInputStream inputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(toPath)));

            final int BUFFER = BUFFER_SIZE;
            byte data[] = new byte[BUFFER];

            inputStream = new FileInputStream(fromPath);
            origin = new BufferedInputStream(inputStream);
            // With no "/" in fromPath, lastIndexOf returns -1 and the whole path becomes the entry
            // name.
            ZipEntry entry = new ZipEntry(fromPath.substring(fromPath.lastIndexOf("/") + 1));
            zipOutputStream.putNextEntry(entry);
            int count;

            while ((count = origin.read(data, 0, BUFFER)) != -1) {
                zipOutputStream.write(data, 0, count);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipOutputStream != null) {
                    // Closing the zip stream first finishes the open entry and writes the archive
                    // directory before the underlying file stream is released.
                    zipOutputStream.close();
                }
                if (origin != null) {
                    origin.close();
                }

                if (inputStream != null) {
                    inputStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * readLine strips line terminators, so lines are joined with no separator: "a\nb" becomes
     * "ab". The platform default charset decodes the bytes. The caller's stream is always closed,
     * and null is returned on any failure.
     */
    public static String readStream(InputStream inputStream) {
        String result;
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(inputStream));

            while ((result = br.readLine()) != null) {
                sb.append(result);
            }

            return sb.toString();
        } catch (Throwable e) {
            VLogger.d(TAG, "readStream error", e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Throwable e) {
                    VLogger.d(TAG, "br error", e);
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e) {
                    VLogger.d(TAG, "is error", e);
                }
            }
        }

        return null;
    }

}
