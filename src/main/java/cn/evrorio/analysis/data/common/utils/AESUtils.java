package cn.evrorio.analysis.data.common.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a 16-byte key; the cipher text travels as Base64.
 */
public final class AESUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private AESUtils() {
    }

    public static String encrypt(String content, String key) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    /** Throws when the text is not Base64 or was not encrypted with this key. */
    public static String decrypt(String content, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(content.trim(), Base64.NO_WRAP)), UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        return cipher;
    }
}
