/*
 * Stand-in for the AMap map SDK (com.amap.api.maps). The real map is a renderer that ships only as
 * Android native code, so this stand-in draws nothing: what it is given to draw is dropped.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

/**
 * The map of a {@link MapView}. It draws nothing: lines, markers, camera moves and the location
 * style are taken and dropped. Enabling the location layer activates the location source (as the
 * real map does), and disabling it deactivates the source.
 */
public class AMap {

    public static final int LOCATION_TYPE_LOCATE = 1;

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;

    /** Where the location source reports to; the real map draws the position, this one nothing. */
    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                }
            };

    public void setLocationSource(LocationSource source) {
        if (sourceActive && locationSource != null) {
            locationSource.deactivate();
            sourceActive = false;
        }
        this.locationSource = source;
        updateSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        updateSource();
    }

    private void updateSource() {
        if (locationSource == null) {
            return;
        }
        if (myLocationEnabled && !sourceActive) {
            sourceActive = true;
            locationSource.activate(myLocationListener);
        } else if (!myLocationEnabled && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    public void setMyLocationType(int type) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline();
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    /** Takes every line and marker off the map (there is nothing to take off here). */
    public void clear() {
    }

    public void animateCamera(CameraUpdate update) {
    }
}
