/*
 * Resolves a persistent device identifier by checking several stores in turn, and creates one when
 * none of them holds a valid value. getDeviceId reads an encrypted value from system settings
 * first. Next it tries a plain value under a second settings key, then the encrypted file on
 * external storage. Failing all three, it takes an MD5 of hardware and build strings, or a random
 * UUID if no hardware string is available. Stored values are AES-encrypted strings made of a fixed
 * prefix plus the id; parseId decodes them and saveId writes them back on a background thread, so
 * later calls find the id in settings at the first step.
 */
package cn.evrorio.analysis.data.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import cn.evrorio.analysis.data.common.utils.AESUtils;
import cn.evrorio.analysis.data.common.utils.DeviceUtils;
import cn.evrorio.analysis.data.common.utils.FileUtils;
import cn.evrorio.analysis.data.common.utils.LogUtils;
import cn.evrorio.analysis.data.common.utils.MD5Utils;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeviceIdUtils {
    private final String settingsKey = "4DyOQTU2bbOx00gaPOkL6g";
    private final String aesKey = "AES_KEY_16_BYTES";
    private final String logTag = "testin.idUtils";

    public DeviceIdUtils() {
    }

    /**
     * Builds the path under the external storage root, or returns null when FileUtils reports no
     * card; callers must check for null, as getDeviceId does before reading.
     */
    public static String getIdFilePath() {
        if (FileUtils.hasSdkCard()) {
            String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            return sdCardPath + "/testin/4DyOQTU2bbOx00gaPOkL6g";
        }

        return null;
    }

    /**
     * Decrypts with the fixed key and accepts the text only if it starts with the prefix; every
     * occurrence of the prefix is then removed, and the remainder must be exactly 32 or 36
     * characters long (a UUID string is 36). Null or empty input, a wrong length, or a decrypt
     * failure (printed) all yield null.
     */
    private static String parseId(String encryptId) {
        String id = null;
        if (!TextUtils.isEmpty(encryptId)) {
            try {
                String decryptId = AESUtils.decrypt(encryptId, "AES_KEY_16_BYTES");
                if (decryptId.startsWith("testin_")) {
                    id = decryptId.replace("testin_", "");
                    if (TextUtils.isEmpty(id) || (id.length() != 32 && id.length() != 36)) {
                        id = null;
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

        return id;
    }

    /**
     * Writes happen on a new thread, so getDeviceId returns before they finish and callers are
     * never told of failures, which are only logged. A non-empty encryptId is stored as is;
     * otherwise the prefix plus id is encrypted here. writeSettings and writeFile choose the
     * targets independently.
     */
    private void saveId(final Context context, final String encryptId, final String id, final boolean writeSettings, final boolean writeFile) {
        (new Thread(new Runnable() {
            public final void run() {
                try {
                    String saveId = encryptId;
                    if (TextUtils.isEmpty(saveId)) {
                        saveId = AESUtils.encrypt("testin_" + id, "AES_KEY_16_BYTES");
                    }

                    if (!TextUtils.isEmpty(saveId)) {
                        if (writeSettings) {
                            try {
                                // From API 23, writing system settings requires
                                // Settings.System.canWrite to be true; older releases rely on a
                                // granted WRITE_SETTINGS permission instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (Settings.System.canWrite(context)) {
                                        Settings.System.putString(context.getContentResolver(), "4DyOQTU2bbOx00gaPOkL6g", saveId);
                                    }
                                } else if (DeviceUtils.checkPermissions(context, Manifest.permission.WRITE_SETTINGS)) {
                                    Settings.System.putString(context.getContentResolver(), "4DyOQTU2bbOx00gaPOkL6g", saveId);
                                }

                            } catch (Throwable ex) {
                                LogUtils.e(ex);
                            }
                        }

                        if (writeFile) {
                            // The file is written only when storage write permission is held.
                            if (DeviceUtils.checkPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                FileUtils.write(getIdFilePath(), saveId);
                            }
                        }
                    }
                } catch (Throwable ex) {
                    LogUtils.e(ex);
                }
            }
        })).start();
    }

    /**
     * Skips null and empty parts so they add nothing to the fingerprint string.
     */
    private static void appendNonEmpty(StringBuilder builder, String str) {
        if (!TextUtils.isEmpty(str)) {
            builder.append(str);
        }
    }

    /**
     * Reads a value under a second settings key and keeps it only if, after dropping one trailing
     * newline, it is exactly 24 characters drawn from letters, digits, '=', '/' and '+'. For
     * example, a 25-character value ending in "\n" is trimmed to 24 and accepted. Any other shape,
     * or an exception, yields null.
     */
    private static String readAliId(Context context) {
        String id = null;
        String tmpId = null;
        try {
            tmpId = Settings.System.getString(context.getContentResolver(), "mqBRboGZkQPcAkyk");
            if (!TextUtils.isEmpty(tmpId)) {
                if (tmpId.endsWith("\n")) {
                    tmpId = tmpId.substring(0, tmpId.length() - 1);
                }

                if (tmpId.length() == 24) {
                    Pattern pattern = Pattern.compile("[^0-9a-zA-Z=/+]+");
                    Matcher matcher = pattern.matcher(tmpId);
                    if (!matcher.find()) {
                        id = tmpId;
                    }
                }
            }
        } catch (Throwable ex) {
            LogUtils.e(ex);
        }

        return id;
    }

    public final String getDeviceId(Context context) {
        String id = null;
        String encryptId = null;
        try {
            // Settings are checked first because every successful path below saves the id back
            // there.
            encryptId = Settings.System.getString(context.getContentResolver(), "4DyOQTU2bbOx00gaPOkL6g");
            id = parseId(encryptId);
            if (!TextUtils.isEmpty(id)) {
                LogUtils.d(logTag, "find id from settings");
                return id;
            }

            id = readAliId(context);
            if (!TextUtils.isEmpty(id)) {
                LogUtils.d(logTag, "find id from ali");
                // The value is hashed before use and saved to both settings and file, so the next
                // call stops at the first step.
                id = MD5Utils.md5(id);
                saveId(context, null, id, true, true);
                return id;
            }

            String idFilePath = getIdFilePath();
            // The file is read only when a path exists and read permission is held. Its exact
            // cipher text is then passed to saveId, which copies it into settings without
            // re-encrypting and leaves the file untouched.
            if (!TextUtils.isEmpty(idFilePath) && DeviceUtils.checkPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                encryptId = FileUtils.readString(idFilePath);
                id = parseId(encryptId);
            }

            if (!TextUtils.isEmpty(id)) {
                LogUtils.d(logTag, "find id from file");
                saveId(context, encryptId, id, true, false);
                return id;
            }

            StringBuilder builder = new StringBuilder();
            // Below API 26 the fingerprint uses Android ID and serial; from API 26 it uses the MAC
            // address, and IMEI only when no MAC is found. Brand, model and manufacturer are
            // appended only after one of these produced text, so build strings alone never form an
            // id.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                appendNonEmpty(builder, DataDeviceUtils.getAndroidId(context));
                appendNonEmpty(builder, DataDeviceUtils.getDeviceSerial(context));
            }
            else {
                String mac = MacUtils.getMac(context);
                appendNonEmpty(builder, mac);
                if (builder.length() <= 0) {
                    appendNonEmpty(builder, DataDeviceUtils.getIMEI(context));
                }
            }
            String tempId = null;
            if(builder.length() > 0) {
                appendNonEmpty(builder, DeviceUtils.getBrand());
                appendNonEmpty(builder, DeviceUtils.getModel());
                appendNonEmpty(builder, DeviceUtils.getManufacturer());
                tempId = MD5Utils.md5(builder.toString());
            }

            // The UUID is random, so it stays stable only if saveId manages to persist it.
            if (TextUtils.isEmpty(tempId)) {
                LogUtils.d(logTag, "create id by uuid");
                tempId = UUID.randomUUID().toString();
            } else {
                LogUtils.d(logTag, "create id by device");
            }

            id = tempId;
            saveId(context, null, id, true, true);
        } catch (Throwable ex) {
            LogUtils.e(ex);
            return id = UUID.randomUUID().toString();
        }

        return id;
    }
}
