/**
 * Stand-in for AMap location's AMapLocationListener (location service, not reachable here): told each location
 * the client reports.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
