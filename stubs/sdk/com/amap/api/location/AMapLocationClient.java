/*
 * Stand-in for the AMap location SDK (com.amap.api.location). The real SDK locates only through
 * AMap's servers with the maker's key, so this stand-in hands on to Android's LocationManager
 * (a run can then move the car through the platform's own location tools).
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to Android's location providers chosen by the option's mode (plus the passive provider,
 * which sees every fix the device makes) at the option's interval, and hands each fix on the main
 * thread to its {@link AMapLocationListener} as an {@link AMapLocation} with error code 0. At start
 * the newest last known location is handed on first. The city comes from Android's Geocoder,
 * looked up off the main thread when the car has moved far enough; a fix carries the last city
 * found ("" until then). A device without providers, permission or Geocoder simply
 * gives no fixes or no city: nothing here throws.
 */
public class AMapLocationClient {

    private static final String TAG = "AMapLocationClient";
    /** Metres the car must move before its city is looked up again. */
    private static final float PLACE_LOOKUP_DISTANCE = 1000f;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private Location lastDelivered;

    private volatile String city = "";
    private volatile Location placeLookedUpAt;
    private volatile boolean lookingUpPlace;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /**
     * Starts (or restarts) listening with the current option.
     */
    public void startLocation() {
        stopLocation();
        started = true;
        LocationManager manager = locationManager();
        // Here a missing LocationManager, provider or permission gives the listener no call at
        // all. The real SDK reports such failures to the listener as a fix with a nonzero error
        // code.
        if (manager == null) {
            Log.w(TAG, "no LocationManager, no fixes");
            return;
        }
        Location newest = null;
        for (String provider : providers()) {
            try {
                if (!manager.getAllProviders().contains(provider)) {
                    continue;
                }
                manager.requestLocationUpdates(provider, Math.max(0, option.getInterval()), 0f,
                        systemListener, Looper.getMainLooper());
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            } catch (RuntimeException e) {
                // SecurityException without the location permission, IllegalArgumentException for
                // a provider that went away: that provider gives no fixes.
                Log.w(TAG, "provider " + provider + " not usable: " + e);
            }
        }
        if (newest != null) {
            final Location first = newest;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(first);
                }
            });
        }
    }

    public void stopLocation() {
        started = false;
        lastDelivered = null;
        handler.removeCallbacksAndMessages(null);
        LocationManager manager = locationManager();
        if (manager != null) {
            try {
                manager.removeUpdates(systemListener);
            } catch (RuntimeException e) {
                Log.w(TAG, "removeUpdates: " + e);
            }
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private LocationManager locationManager() {
        if (context == null) {
            return null;
        }
        try {
            return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        providers.add(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    private void deliver(Location location) {
        if (!started || location == null) {
            return;
        }
        // The same fix can come both from its provider and from the passive one.
        if (isSameFix(location, lastDelivered)) {
            return;
        }
        lastDelivered = location;
        AMapLocation fix = new AMapLocation(location);
        // The fix carries the city found for an earlier fix, because the look-up for this one runs
        // afterwards. The real SDK gives the city of the fix itself.
        fix.setCity(city);
        lookUpPlace(location);
        AMapLocationListener target = listener;
        if (option.isOnceLocation()) {
            stopLocation();
        }
        if (target != null) {
            target.onLocationChanged(fix);
        }
    }

    private static boolean isSameFix(Location a, Location b) {
        return a != null && b != null
                && a.getTime() == b.getTime()
                && a.getLatitude() == b.getLatitude()
                && a.getLongitude() == b.getLongitude()
                && String.valueOf(a.getProvider()).equals(String.valueOf(b.getProvider()));
    }

    /**
     * Looks the city of a fix up with Geocoder on a worker thread, at most one look-up
     * at a time and only after the car has moved PLACE_LOOKUP_DISTANCE from the last place found.
     */
    private void lookUpPlace(final Location location) {
        Location last = placeLookedUpAt;
        if (lookingUpPlace || context == null
                || (last != null && last.distanceTo(location) < PLACE_LOOKUP_DISTANCE)) {
            return;
        }
        try {
            if (!Geocoder.isPresent()) {
                return;
            }
        } catch (RuntimeException e) {
            return;
        }
        lookingUpPlace = true;
        placeLookedUpAt = location;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> found = new Geocoder(context).getFromLocation(
                            location.getLatitude(), location.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        Address place = found.get(0);
                        String locality = place.getLocality();
                        city = locality != null ? locality
                                : (place.getAdminArea() != null ? place.getAdminArea() : "");
                    }
                } catch (Exception e) {
                    // No geocoding service or network: try again with the next fix.
                    placeLookedUpAt = null;
                    Log.w(TAG, "place look-up failed: " + e);
                } finally {
                    lookingUpPlace = false;
                }
            }
        }, "AMapLocationClient-geocoder").start();
    }
}
