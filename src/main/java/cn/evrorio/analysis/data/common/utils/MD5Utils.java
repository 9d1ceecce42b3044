/*
 * Hashes text to a lower-case hex MD5 digest.
 */
package cn.evrorio.analysis.data.common.utils;

import java.security.MessageDigest;

public final class MD5Utils {
    private MD5Utils() {
    }

    /** Lower-case hex MD5 of the UTF-8 text: 32 characters. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masking with 0xff turns a negative byte into 0-255, so %02x always gives two
                // digits; for example, byte -1 becomes "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception ex) {
            // A missing algorithm or charset is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(ex);
        }
    }
}
