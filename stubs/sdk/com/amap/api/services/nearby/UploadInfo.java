/*
 * Stand-in for the AMap search SDK (com.amap.api.services). The real SDK answers only from AMap's
 * servers with the maker's key, so this stand-in answers route searches itself (a straight path),
 * hands POI search and input tips on to Android's Geocoder and keeps nearby uploads.
 */
package com.amap.api.services.nearby;

import com.amap.api.services.core.LatLonPoint;

/**
 * One position upload of the nearby service: who, where, and in which coordinate system (there is
 * no server to send it to, so it keeps nothing).
 */
public class UploadInfo {

    public void setCoordType(int coordType) {
    }

    public void setPoint(LatLonPoint point) {
    }

    public void setUserID(String userID) {
    }
}
