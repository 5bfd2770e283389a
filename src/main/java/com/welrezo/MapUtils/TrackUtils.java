package com.welrezo.MapUtils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the driver's track while working: from {@link #startTrack()} (start of work) to
 * {@link #stopTrack()} it records every good fix of its own location client, for the driver set by
 * {@link #setUserId(String)}. Each start of work begins a new track. The location client needs the
 * app's context, given once by {@link #init(Context)}; without it nothing is recorded.
 */
public class TrackUtils {

    private static final String TAG = "TrackUtils";
    /** Milliseconds between two points of the track. */
    private static final long TRACK_INTERVAL = 5000;
    /** The oldest points are dropped beyond this many. */
    private static final int MAX_POINTS = 5000;

    private static TrackUtils instance;

    private Context mContext;
    private String userId;
    private AMapLocationClient mLocationClient;
    private final List<AMapLocation> track = new ArrayList<>();

    private final AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                return;
            }
            synchronized (TrackUtils.this) {
                track.add(aMapLocation);
                if (track.size() > MAX_POINTS) {
                    track.remove(0);
                }
            }
        }
    };

    private TrackUtils() {
    }

    public static synchronized TrackUtils getInstance() {
        if (instance == null) {
            instance = new TrackUtils();
        }
        return instance;
    }

    /** Gives the tracker the app's context (the Application calls it at start). */
    public static void init(Context context) {
        getInstance().mContext = context.getApplicationContext();
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    /** Starts a new track; does nothing while one is being recorded. */
    public synchronized void startTrack() {
        if (mLocationClient != null) {
            return;
        }
        if (mContext == null) {
            Log.w(TAG, "no context (TrackUtils.init not called): track of " + userId + " not recorded");
            return;
        }
        track.clear();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(false);
        option.setInterval(TRACK_INTERVAL);
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.startLocation();
    }

    /** Stops recording (end of work); the track recorded stays until the next start. */
    public synchronized void stopTrack() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    public synchronized boolean isTracking() {
        return mLocationClient != null;
    }

    /** The points of the current (or last) track, oldest first. */
    public synchronized List<AMapLocation> getTrack() {
        return new ArrayList<>(track);
    }
}
