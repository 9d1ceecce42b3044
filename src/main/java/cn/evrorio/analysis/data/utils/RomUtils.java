/*
 * Identifies the vendor ROM from system properties. The constructor fills romList with entries
 * that each hold a name, the marker keys whose presence identifies it, and the key holding its
 * version. detectRom walks the list in insertion order and returns the name and version of the
 * first entry with any non-empty marker. getSystemProperty reads through reflection on newer
 * releases and from build.prop on older ones, caching the reflected method or loaded file in
 * instance fields.
 */
package cn.evrorio.analysis.data.utils;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import cn.evrorio.analysis.data.common.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class RomUtils {

    private static String miuiVersionCodeProp = "ro.miui.ui.version.code";
    private static String miuiVersionNameProp = "ro.miui.ui.version.name";
    private static String emuiApiLevelProp = "ro.build.hw_emui_api_level";
    private static String displayIdProp = "ro.build.display.id";
    private static String flymeIconProp = "persist.sys.use.flyme.icon";
    private static String meizuFlymeProp = "ro.meizu.setupwizard.flyme";
    private static String flymePublishedProp = "ro.flyme.published";
    private static String oppoVersionProp = "ro.build.version.opporom";
    private static String smartisanVersionProp = "ro.smartisan.version";

    /**
     * Order matters: detectRom stops at the first entry whose marker matches.
     */
    private List<RomInfo> romList = new ArrayList<>();
    private Method getPropMethod;
    private Properties buildProps;

    public RomUtils() {
        romList.add(new RomInfo("MIUI", new String[]{miuiVersionNameProp, miuiVersionCodeProp}, miuiVersionNameProp));
        romList.add(new RomInfo("EMUI", new String[]{emuiApiLevelProp}, emuiApiLevelProp));
        romList.add(new RomInfo("FLYME", new String[]{flymeIconProp, meizuFlymeProp, flymePublishedProp}, displayIdProp));
        romList.add(new RomInfo("ColorOS", new String[]{oppoVersionProp}, oppoVersionProp));
        romList.add(new RomInfo("VIVO", new String[]{"ro.vivo.os.version"}, "ro.vivo.os.version"));
        romList.add(new RomInfo("SmartisanOS", new String[]{smartisanVersionProp}, smartisanVersionProp));
    }

    /**
     * Above API 25 it calls SystemProperties.get(String, String) through reflection with a null
     * default, and caches the Method after the first lookup. On API 25 and below it loads
     * build.prop from the system root once into buildProps. If that file is missing, buildProps
     * stays an empty Properties, so later calls return null without checking the file again. Any
     * failure gives null.
     */
    private String getSystemProperty(String prop) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            try {
                if (getPropMethod == null) {
                    Class cls = Class.forName("android.os.SystemProperties");
                    getPropMethod = cls.getMethod("get", String.class, String.class);
                }

                String value = (String) getPropMethod.invoke(getPropMethod, prop, null);
                return value;
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                if (buildProps == null) {
                    buildProps = new Properties();
                    File file = new File(Environment.getRootDirectory(), "build.prop");
                    if (!file.exists()) {
                        return null;
                    }
                    try (FileInputStream in = new FileInputStream(file)) {
                        buildProps.load(in);
                    }
                }

                return buildProps.getProperty(prop);
            } catch (Throwable ex) {
                LogUtils.e(ex);
            }
        }

        return null;
    }

    /**
     * For each entry, markers are checked until one is non-empty; the version is then read from
     * versionProp, which can be null and need not be one of the markers (the third entry reads the
     * display id). Returns {name, version}, or null if no entry matches.
     */
    public final String[] detectRom() {
        for (RomInfo romInfo : romList) {
            String[] keys = romInfo.propKeys;
            int length = keys.length;
            boolean result = false;
            for (int index = 0; index < length; index++) {
                String key = keys[index];
                if (!TextUtils.isEmpty(getSystemProperty(key))) {
                    result = true;
                    break;
                }
            }

            if (result) {
                return new String[]{romInfo.romName, getSystemProperty(romInfo.versionProp)};
            }
        }

        return null;
    }

    /**
     * Holds one ROM entry; all three fields are set once in the constructor and only read by
     * detectRom.
     */
    final class RomInfo {
        private String[] propKeys;
        private String versionProp;
        private String romName;

        RomInfo(String romName, String[] propKeys, String versionProp) {
            this.propKeys = propKeys;
            this.versionProp = versionProp;
            this.romName = romName;
        }
    }
}
