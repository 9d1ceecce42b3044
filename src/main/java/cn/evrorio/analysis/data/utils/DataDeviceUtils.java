/*
 * Reads device identifiers (Android ID, serial number and IMEI) and returns null when the platform
 * reports none or refuses. Failures while reading the serial or the IMEI are logged, not thrown.
 */
package cn.evrorio.analysis.data.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.evrorio.analysis.data.common.utils.DeviceUtils;
import cn.evrorio.analysis.data.common.utils.LogUtils;

/**
 * Device identifiers; each returns null when the device withholds it.
 */
@SuppressLint({"HardwareIds", "MissingPermission"})
public final class DataDeviceUtils {
    private DataDeviceUtils() {
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceSerial(Context context) {
        try {
            // From Android O the serial comes from Build.getSerial(), which requires the
            // phone-state permission and throws without it; older releases read the static
            // Build.SERIAL field.
            String serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
            // Build.UNKNOWN marks a withheld serial, and it is mapped to null.
            return Build.UNKNOWN.equals(serial) ? null : serial;
        } catch (Throwable ex) {
            LogUtils.e(ex);
            return null;
        }
    }

    public static String getIMEI(Context context) {
        // Without READ_PHONE_STATE this returns null before touching the telephony service.
        if (!DeviceUtils.checkPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (Throwable ex) {
            LogUtils.e(ex);
            return null;
        }
    }
}
