/**
 * Stand-in for AMap search's GeocodeAddress (map service, not reachable here): one place a name was found at, with
 * its city, area code and point.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public final class GeocodeAddress {
    private final String city;
    private final String adcode;
    private final LatLonPoint point;

    GeocodeAddress(String city, String adcode, LatLonPoint point) {
        this.city = city;
        this.adcode = adcode;
        this.point = point;
    }

    public String getCity() {
        return city;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
