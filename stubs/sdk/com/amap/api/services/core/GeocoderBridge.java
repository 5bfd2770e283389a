/*
 * Stand-in for the AMap search SDK (com.amap.api.services). The real SDK answers only from AMap's
 * servers with the maker's key, so this stand-in answers route searches itself (a straight path),
 * hands POI search and input tips on to Android's Geocoder and keeps nearby uploads.
 */
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in's own helper (not part of the real SDK): finds places by name with Android's
 * Geocoder. Blocking: call it off the main thread. An empty list when the device has no Geocoder.
 */
public class GeocoderBridge {

    /** Seconds to wait for the geocoding service. */
    private static final long TIMEOUT_SECONDS = 20;

    private GeocoderBridge() {
    }

    /**
     * The places named name, at most max; throws IOException when the geocoding service fails.
     */
    public static List<Address> findByName(Context context, String name, int max) throws IOException {
        if (context == null || name == null || name.trim().isEmpty() || !Geocoder.isPresent()) {
            return new ArrayList<>();
        }
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            List<Address> found = geocoder.getFromLocationName(name, Math.max(1, max));
            return found != null ? found : new ArrayList<Address>();
        }
        // From Android 13 the answer comes to a listener.
        final List<Address> found = new ArrayList<>();
        final String[] error = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        geocoder.getFromLocationName(name, Math.max(1, max), new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                synchronized (found) {
                    if (addresses != null) {
                        found.addAll(addresses);
                    }
                }
                done.countDown();
            }

            @Override
            public void onError(String errorMessage) {
                error[0] = errorMessage != null ? errorMessage : "geocoder error";
                done.countDown();
            }
        });
        try {
            if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new IOException("geocoder timed out");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("geocoder interrupted");
        }
        if (error[0] != null) {
            throw new IOException(error[0]);
        }
        synchronized (found) {
            return new ArrayList<>(found);
        }
    }

    /** A lookup through the Geocoder. */
    public interface Lookup {
        void run() throws IOException;
    }

    /**
     * Runs the lookup and answers its result code: success, or the error code of a failed
     * geocoding service (logged under tag).
     */
    public static int resultCode(String tag, Lookup lookup) {
        try {
            lookup.run();
            return AMapException.CODE_AMAP_SUCCESS;
        } catch (IOException e) {
            Log.w(tag, "geocoder failed: " + e);
            return AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
        } catch (RuntimeException e) {
            Log.w(tag, "geocoder failed: " + e);
            return AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        }
    }

    /** The first address line of a place, or "". */
    public static String addressLine(Address address) {
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        return line != null ? line : "";
    }

    /** The name of a place: its feature name, else its first address line. */
    public static String name(Address address) {
        String name = address.getFeatureName();
        return name != null && !name.isEmpty() ? name : addressLine(address);
    }
}
