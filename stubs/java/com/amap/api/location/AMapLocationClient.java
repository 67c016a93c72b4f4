/**
 * Stand-in for AMap location's AMapLocationClient (a location device and service, not reachable here): reports
 * the location given to it with {@link #setLocation} (the device's fix, given by the host or a test) once per
 * start, to the listener on the main thread; with no location given it reports error 12 (no fix).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation given;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** The location the device reports from now on; null: no fix. */
    public static void setLocation(AMapLocation location) {
        given = location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AMapLocation location = given;
                if (location == null) {
                    location = new AMapLocation("lbs");
                    location.setErrorCode(12);
                    location.setErrorInfo("定位失败，没有定位结果");
                }
                if (started && listener != null) listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
