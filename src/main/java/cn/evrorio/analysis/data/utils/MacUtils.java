/*
 * Collects local network details, above all the device MAC address in colon-separated hex. getMac
 * picks a source by API level: WifiInfo below 23, sysfs address files from 23 up to 24, and from
 * 24 on the hardware address of the interface holding the address found by getLocalInetAddress.
 * Empty results and the placeholder "02:00:00:00:00:00" become null, and nothing is read while
 * DataApi.macEnabled is false. Other helpers return the first local IPv4 address, parse a MAC from
 * shell command output, or take the first hardware address of any interface.
 */
package cn.evrorio.analysis.data.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.evrorio.analysis.data.DataApi;
import cn.evrorio.analysis.data.common.utils.LogUtils;
import cn.evrorio.analysis.data.common.utils.NetUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class MacUtils {

    /**
     * Formats each byte as two uppercase hex digits followed by ':' and then drops the final
     * colon; for example {0x00, 0x1A} gives "00:1A". Null or empty input gives null.
     */
    private static String bytesToString(byte[] bytes) {
        String s;
        if ((bytes == null) || (bytes.length == 0)) {
            s = null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02X:", new Object[]{Byte.valueOf(b)}));
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            s = builder.toString();
        }

        return s;
    }

    /**
     * Starts the command and scans its output line by line. It returns the first line containing
     * filter, or null once the output ends with no match. It also returns null if the process
     * cannot start. Only when a read throws does it return s, the lines read before the failure
     * joined together.
     */
    private static String callCmd(String cmd, String filter) {
        String s = null;
        String str = null;
        BufferedReader bufferedReader;
        try {
            Process process = Runtime.getRuntime().exec(cmd);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        } catch (Throwable ex) {
            LogUtils.e(ex);
            return str;
        }

        try {
            // 返回第一行包含 filter 的内容，读取出错时返回已读取的内容
            while (true) {
                str = bufferedReader.readLine();
                if (str == null || str.contains(filter)) {
                    return str;
                }
                s = s + str;
            }
        } catch (Throwable ex) {
            LogUtils.e(ex);
        }

        return s;
    }

    /**
     * Walks every interface and address and keeps the first one that is not loopback and whose
     * text has no ':'. Each rejected address resets ip to null, so the outer break fires only
     * after a match. Returns null when nothing matches or enumeration throws.
     */
    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            // 遍历所用的Interface接口
            while (enumeration.hasMoreElements()) {
                NetworkInterface networkInterface = enumeration.nextElement();
                Enumeration<InetAddress> inetAddressEnumeration = networkInterface
                        .getInetAddresses();
                while (inetAddressEnumeration.hasMoreElements()) {
                    ip = inetAddressEnumeration.nextElement();
                    if (!ip.isLoopbackAddress()
                            && ip.getHostAddress().indexOf(":") == -1) {
                        break;
                    } else {
                        ip = null;
                    }
                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            LogUtils.e(e);
        }
        return ip;
    }

    /**
     * Returns the text of the first non-loopback Inet4Address over all interfaces, or null. Unlike
     * getLocalInetAddress, it filters by address type rather than by the presence of ':'.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 通过 busybox ifconfig 获取本地 mac
     */
    private static String getLocalMacAddressFromBusybox() {
        String result = null;
        try {
            // Takes the first output line that contains the marker; null means no such line was
            // found or the command could not run.
            String Mac = callCmd("busybox ifconfig", "HWaddr");
            result = Mac;
            // 如果返回的result == null，则说明网络不可取
            if (Mac == null) {
                result = "网络异常";
            } else {
                // 对该行数据进行解析
                // 例如：eth0 Link encap:Ethernet HWaddr 00:16:E8:3E:DF:67
                if (Mac.length() > 0 && Mac.contains("HWaddr")) {
                    result = Mac.substring(Mac.indexOf("HWaddr") + 6, Mac.length() - 1);
                }
            }
        } catch (Throwable ex) {
            LogUtils.e(ex);
        }

        return result;
    }

    /**
     * 根据 wifi 信息获取本地 mac
     */
    private static String getLocalMacAddressFromWifiInfo(Context context) {
        String macSerial = null;
        try {
            // Null WifiInfo or any thrown error leaves the result null.
            WifiInfo wifi = NetUtils.getWifiInfo(context);
            if (wifi != null) {
                macSerial = wifi.getMacAddress();
            }
        } catch (Throwable ex) {
            LogUtils.e(ex);
        }

        return macSerial;
    }

    public static String getMac(Context context) {
        String macAddress = null;

        // When this flag is false, the method returns null without touching any network source.
        if(DataApi.macEnabled) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    LogUtils.d("=====", "6.0以下");
                    macAddress = getLocalMacAddressFromWifiInfo(context);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogUtils.d("=====", "6.0以上7.0以下");
                    macAddress = getMacAddress();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LogUtils.d("=====", "7.0以上1");
                    macAddress = getMacAddressByIp();
                }
            } catch (Throwable ex) {
                LogUtils.e(ex);
            }

            // Empty results and the placeholder value are turned into null, so getDeviceId moves
            // on to its other sources.
            macAddress = TextUtils.isEmpty(macAddress) || "02:00:00:00:00:00".equals(macAddress) ? null : macAddress;
        }
        return macAddress;
    }


    /**
     * Tries three sysfs files in order and returns the first non-empty first line. A file that is
     * missing or unreadable is logged and skipped, and each file is closed by try-with-resources.
     * Null comes back if every file fails.
     */
    private static String getMacAddress() {
        String result = null;
        try {
            String[] strArray = new String[]{"/sys/class/net/wlan0/address",
                    "/sys/class/net/eth0/address",
                    "/sys/devices/virtual/net/wlan0/address"};
            for (String path : strArray) {
                try (RandomAccessFile randomAccessFile = new RandomAccessFile(path, "r")) {
                    result = randomAccessFile.readLine();
                    if (!TextUtils.isEmpty(result)) {
                        return result;
                    }
                } catch (Throwable ex) {
                    LogUtils.e("not found address in:" + path);
                }
            }
        } catch (Throwable ex) {
            LogUtils.e(ex);
        }

        return null;
    }

    /**
     * If getLocalInetAddress finds nothing or the interface has no hardware address, the exception
     * is caught and null returned. Each byte is masked with 0xFF to get 0 to 255, converted to
     * hex, padded to two digits and uppercased. For example {0x0A, 0xFF} gives "a" and "ff", which
     * become "0a:ff" and then "0A:FF".
     */
    private static String getMacAddressByIp() {
        String result = null;
        try {
            InetAddress ia = getLocalInetAddress();
            byte[] mac = NetworkInterface.getByInetAddress(ia).getHardwareAddress();
            //把mac中每个byte转为2位16进制数，并以:分隔
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                String s = Integer.toHexString(mac[i] & 0xFF);
                sb.append(s.length() == 1 ? 0 + s : s);
            }
            result = sb.toString().toUpperCase();
        } catch (Throwable ex) {
            LogUtils.e(ex);
        }

        return result;
    }

    /**
     * Returns the formatted address of the first interface whose hardware address is non-empty.
     * Interfaces without one, which give null from bytesToString, are skipped. Null comes back
     * when enumeration fails or no interface has an address.
     */
    private static String getMachineHardwareAddress() {
        String result = null;
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if (interfaces != null) {
            while (interfaces.hasMoreElements()) {
                NetworkInterface iF = interfaces.nextElement();
                byte[] addr;
                try {
                    addr = iF.getHardwareAddress();
                    result = bytesToString(addr);
                    if (result != null) {
                        return result;
                    }
                } catch (SocketException e) {
                    LogUtils.e(e);
                }
            }
        }

        return result;
    }
}
