/*
 * Stand-in for the AMap search SDK (com.amap.api.services). The real SDK answers only from AMap's
 * servers with the maker's key, so this stand-in answers route searches itself (a straight path),
 * hands POI search and input tips on to Android's Geocoder and keeps nearby uploads.
 */
package com.amap.api.services.nearby;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The nearby service (drivers' positions shared with the service). An automatic upload asks its
 * callback for the position at once and then every interval, on the main thread (there is no
 * server to send it to). One instance until {@link #destroy()}.
 */
public class NearbySearch {

    public static final int AMAP = 1;

    private static NearbySearch instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UploadInfoCallback callback;
    private int interval;

    private final Runnable upload = new Runnable() {
        @Override
        public void run() {
            UploadInfoCallback current = callback;
            if (current == null) {
                return;
            }
            // The UploadInfo the callback returns is dropped here; the real service sends it to
            // AMap's servers.
            current.OnUploadInfoCallback();
            handler.postDelayed(this, interval);
        }
    };

    private NearbySearch() {
    }

    public static synchronized NearbySearch getInstance(Context context) {
        if (instance == null) {
            instance = new NearbySearch();
        }
        return instance;
    }

    /** Stops the uploads of the instance and ends it. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopUploadNearbyInfoAuto();
            instance = null;
        }
    }

    /** Uploads what callback answers now and every interval milliseconds (replacing any earlier upload). */
    public void startUploadNearbyInfoAuto(UploadInfoCallback callback, int interval) {
        stopUploadNearbyInfoAuto();
        this.callback = callback;
        this.interval = Math.max(1, interval);
        handler.post(upload);
    }

    public void stopUploadNearbyInfoAuto() {
        callback = null;
        handler.removeCallbacks(upload);
    }

    /** Removes the driver's position from the service (which keeps none here). */
    public void clearUserInfoAsyn() {
    }
}
