/*
 * Stand-in for the AMap location SDK (com.amap.api.location). The real SDK locates only through
 * AMap's servers with the maker's key, so this stand-in hands on to Android's LocationManager.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * A fix as the app reads it: an Android {@link Location} plus an error code (0: this stand-in
 * hands on only usable fixes) and the city found for it ("" while unknown, as in the real SDK).
 */
public class AMapLocation extends Location {

    private String city = "";

    public AMapLocation(Location location) {
        super(location);
    }

    /**
     * This is always 0 here; the real SDK reports failures with nonzero codes.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }
}
