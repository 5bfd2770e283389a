/*
 * Stand-in for the AMap location SDK (com.amap.api.location). The real SDK locates only through
 * AMap's servers with the maker's key, so this stand-in hands on to Android's LocationManager.
 */
package com.amap.api.location;

/**
 * Receives the fixes of an {@link AMapLocationClient}, on the main thread.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation aMapLocation);
}
