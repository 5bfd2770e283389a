/*
 * Stand-in for the AMap search SDK (com.amap.api.services). The real SDK answers only from AMap's
 * servers with the maker's key, so this stand-in answers route searches itself (a straight path),
 * hands POI search and input tips on to Android's Geocoder and keeps nearby uploads.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Route search. A driving search is answered on the main thread with one path straight from the
 * start to the target: its distance is the great-circle distance between them and its duration
 * that distance at an assumed average speed of {@value #AVERAGE_SPEED_KMH} km/h. Way points, areas
 * and road to avoid are not driven through. A query without both points is
 * answered with {@link AMapException#CODE_AMAP_CLIENT_INVALID_PARAMETER} and no result.
 */
public class RouteSearch {

    /** Assumed average driving speed in town. */
    private static final int AVERAGE_SPEED_KMH = 30;
    private static final double EARTH_RADIUS = 6371008.8;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnRouteSearchListener target = listener;
                if (target == null) {
                    return;
                }
                if (query == null || query.getFromAndTo() == null
                        || query.getFromAndTo().getFrom() == null || query.getFromAndTo().getTo() == null) {
                    target.onDriveRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                target.onDriveRouteSearched(straightRoute(query), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static DriveRouteResult straightRoute(DriveRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        float distance = (float) distance(from, to);

        DriveStep step = new DriveStep();
        // The polyline holds only the two ends, where the real SDK gives the points along the
        // roads driven.
        step.setPolyline(new ArrayList<>(Arrays.asList(from, to)));

        DrivePath path = new DrivePath();
        path.setDistance(distance);
        path.setDuration(Math.round(distance / (AVERAGE_SPEED_KMH / 3.6)));
        path.setSteps(new ArrayList<>(Arrays.asList(step)));

        DriveRouteResult result = new DriveRouteResult();
        result.setPaths(new ArrayList<>(Arrays.asList(path)));
        result.setStartPos(from);
        result.setTargetPos(to);
        return result;
    }

    /** Great-circle distance in metres (haversine). */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public interface OnRouteSearchListener {

        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    /**
     * The two ends of a route.
     */
    public static class FromAndTo {

        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    /**
     * A driving route query: the ends, the mode (strategy), way points, areas and road to avoid;
     * only the ends are used here.
     */
    public static class DriveRouteQuery {

        private final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }
}
