/*
 * Stand-in for the AMap search SDK (com.amap.api.services). The real SDK answers only from AMap's
 * servers with the maker's key, so this stand-in answers route searches itself (a straight path),
 * hands POI search and input tips on to Android's Geocoder and keeps nearby uploads.
 */
package com.amap.api.services.core;

/**
 * The result codes of the searches (reported to their listeners; nothing here throws it).
 */
public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1902;
}
