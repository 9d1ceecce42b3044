// Stand-in for the AMap location SDK's AMapLocationClient (no location device here): reports the location
// given by system properties lnzw.location.{country,province,city,district,street,streetnum,address,citycode,adcode,latitude,longitude},
// or error 12 "no location device" when none of them is set.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AMapLocationClient {
    private static final String TAG = "AMapLocationClient";
    private static final String PREFIX = "lnzw.location.";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private boolean pending;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            pending = false;
            if (!started) {
                return;
            }
            // AMap keeps reporting at an interval when once-location is off; this stub reports one
            // location per startLocation call and only leaves started set.
            if (option.isOnceLocation()) {
                started = false;
            }
            AMapLocation location = locate();
            Log.i(TAG, "location: " + location.getErrorCode() + " " + location.getCity() + " " + location.getAdCode());
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    /**
     * The context is ignored here; AMap's client uses it to reach the system location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    /** Reports one location on the main thread, unless stopped before then. */
    public void startLocation() {
        started = true;
        if (!pending) {
            pending = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        pending = false;
        handler.removeCallbacks(report);
    }

    /** Stops locating and drops the listener; the client is not used after this. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static String prop(String name) {
        String value = System.getProperty(PREFIX + name);
        return value == null ? "" : value;
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String[] names = {"country", "province", "city", "district", "street", "streetnum", "address",
                "citycode", "adcode", "latitude", "longitude"};
        boolean any = false;
        for (String name : names) {
            any |= System.getProperty(PREFIX + name) != null;
        }
        if (!any) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            location.setErrorInfo("no location device");
            return location;
        }
        location.setCountry(prop("country"));
        location.setProvince(prop("province"));
        location.setCity(prop("city"));
        location.setDistrict(prop("district"));
        location.setStreet(prop("street"));
        location.setStreetNum(prop("streetnum"));
        location.setAddress(prop("address"));
        location.setCityCode(prop("citycode"));
        location.setAdCode(prop("adcode"));
        try {
            location.setLatitude(Double.parseDouble(prop("latitude").isEmpty() ? "0" : prop("latitude")));
            location.setLongitude(Double.parseDouble(prop("longitude").isEmpty() ? "0" : prop("longitude")));
        } catch (NumberFormatException e) {
            Log.w(TAG, "bad latitude/longitude property", e);
        }
        return location;
    }
}
