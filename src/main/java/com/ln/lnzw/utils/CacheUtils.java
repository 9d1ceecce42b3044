/*
 * Sums and empties the app's internal and external cache folders by walking each tree recursively;
 * a missing external folder counts as zero and is skipped.
 */
package com.ln.lnzw.utils;

import android.content.Context;

import com.ln.lnzw.R;

import java.io.File;

/** Size and clearing of the app's cache folders (internal and external). */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        // Bytes become megabytes for the string resource; for example, 3,145,728 bytes gives 3.0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return context.getString(R.string.cache_num, size / 1024.0 / 1024);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // listFiles is null for a plain file or an unreadable folder, which ends the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Contents go first because a folder can only be deleted once it is empty; the two
                // cache folders themselves are kept.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
