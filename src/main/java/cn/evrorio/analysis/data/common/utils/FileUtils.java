/*
 * Reads and writes whole files as UTF-8 text and tells whether external storage is mounted. Both
 * file methods log an I/O error and return null or false rather than throwing.
 */
package cn.evrorio.analysis.data.common.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean hasSdkCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Returns null when the file can't be read. */
    public static String readString(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        // The buffer is sized once, from the length the file has when it is opened.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            // A single read may return fewer bytes than asked for, so this loops until the buffer
            // is full or the stream ends. Afterwards off counts the bytes that actually arrived,
            // so a file that shrank meanwhile decodes only those bytes.
            for (int n; off < data.length && (n = in.read(data, off, data.length - off)) > 0; off += n) {
            }
            return new String(data, 0, off, "UTF-8");
        } catch (IOException ex) {
            LogUtils.e(ex);
            return null;
        }
    }

    /** Replaces the file's content, creating its folders. */
    public static boolean write(String path, String content) {
        File file = new File(path);
        File dir = file.getParentFile();
        // This fails only when the parent folder is missing and can't be created. A bare file name
        // has no parent and skips the check.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        // FileOutputStream truncates an existing file, so the old content is replaced rather than
        // appended to.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException ex) {
            LogUtils.e(ex);
            return false;
        }
    }
}
