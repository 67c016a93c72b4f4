/**
 * Stand-in for AMap search's RegeocodeResult (map service, not reachable here): a reverse-geocoding answer; the
 * stand-in makes none.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
