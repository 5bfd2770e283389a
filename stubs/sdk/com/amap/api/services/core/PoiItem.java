/*
 * Stand-in for the AMap search SDK (com.amap.api.services). The real SDK answers only from AMap's
 * servers with the maker's key, so this stand-in answers route searches itself (a straight path),
 * hands POI search and input tips on to Android's Geocoder and keeps nearby uploads.
 */
package com.amap.api.services.core;

/**
 * A place found by a POI search: its position, name (title) and description (snippet).
 */
public class PoiItem {

    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;

    public PoiItem(LatLonPoint latLonPoint, String title, String snippet) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
