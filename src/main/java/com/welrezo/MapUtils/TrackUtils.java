package com.welrezo.MapUtils;

import android.util.Log;

/**
 * The driver's track while working: from {@link #startTrack()} (start of work) to
 * {@link #stopTrack()}, for the driver set by {@link #setUserId(String)}. The service that would
 * keep the track (AMap's track service) cannot be had here and nothing in the app reads a track,
 * so only the start and the end are logged.
 */
public class TrackUtils {

    private static final String TAG = "TrackUtils";

    /**
     * One per process, made on first getInstance.
     */
    private static TrackUtils instance;

    private String userId;

    private TrackUtils() {
    }

    public static synchronized TrackUtils getInstance() {
        if (instance == null) {
            instance = new TrackUtils();
        }
        return instance;
    }

    /**
     * Call this before startTrack. Until then the driver shows as "null" in the log lines.
     */
    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    /** Start of work. */
    public synchronized void startTrack() {
        // Synchronized so the log shows the user id of the latest completed setUserId.
        Log.i(TAG, "track of driver " + userId + " started");
    }

    /** End of work. */
    public synchronized void stopTrack() {
        Log.i(TAG, "track of driver " + userId + " stopped");
    }
}
