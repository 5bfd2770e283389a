/*
 * Stand-in for the AMap location SDK (com.amap.api.location). The real SDK locates only through
 * AMap's servers with the maker's key, so this stand-in hands on to Android's LocationManager.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * A fix as the app reads it: an Android {@link Location} plus an error code (0 for a usable fix)
 * and the city and address found for it ("" while unknown, as in the real SDK).
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No location provider could be used (e.g. the permission is missing). */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String city = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }
}
