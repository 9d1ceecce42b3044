package cn.evrorio.analysis.data;

/**
 * Switches of the device-data library.
 */
public final class DataApi {
    /** When false, MacUtils.getMac returns null and the device id falls back to the IMEI or a UUID. */
    public static boolean macEnabled = true;

    private DataApi() {
    }
}
