package com.ln.lnzw.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/** A stable id of this device: the Android id, or the installation's own id when there is none. */
public class DeviceUtils {

    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            return CommonUtils.getMyUUID(context);
        }
        return MD5Util.encrypt(androidId);
    }
}
