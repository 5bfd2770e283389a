/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi). The only served build does not fit the
 * code's calls (AMapNavi.getInstance throws a checked exception the code does not catch) and
 * carries Android native code, so this stand-in reports init and route success to its listeners
 * and its views are map views.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation engine, one per process until {@link #destroy()}. Every event reaches the
 * listeners on the main thread: each listener added is told onInitNaviSuccess; a route asked with
 * a start and an end point is reported calculated (both forms), with its length the straight legs
 * from the start through the way points to the end; without them it is reported failed;
 * {@link #startNavi(int)} reports onStartNavi and the spoken start text. It does not simulate the
 * drive itself.
 */
public class AMapNavi {

    /** Error codes of a failed calculation: no start point, no end point. */
    private static final int ERROR_START_POINT = 3;
    private static final int ERROR_END_POINT = 6;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private int lastRouteId;
    private float routeLength = -1;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    /** Does nothing: this engine has no voice of its own; texts always go to the listeners. */
    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    /**
     * Calculates a driving route; false (and a failure report) without a start or an end point.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
                                       List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            final int code = (from == null || from.isEmpty()) ? ERROR_START_POINT : ERROR_END_POINT;
            final AMapCalcRouteResult result = new AMapCalcRouteResult();
            post(new Event() {
                @Override
                void send(AMapNaviListener listener) {
                    listener.onCalculateRouteFailure(code);
                    listener.onCalculateRouteFailure(result);
                }
            });
            return false;
        }
        // The strategy is ignored here; the real engine chooses its route by it.
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(to.size() - 1));
        float length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += AMapUtils.calculateLineDistance(toLatLng(points.get(i - 1)), toLatLng(points.get(i)));
        }
        routeLength = length;
        final int[] routeIds = {++lastRouteId};
        final AMapCalcRouteResult result = new AMapCalcRouteResult();
        post(new Event() {
            @Override
            void send(AMapNaviListener listener) {
                listener.onCalculateRouteSuccess(routeIds);
                listener.onCalculateRouteSuccess(result);
            }
        });
        return true;
    }

    /**
     * Starts guiding along the last calculated route; false when there is none.
     */
    public boolean startNavi(final int naviType) {
        if (routeLength < 0) {
            return false;
        }
        final String text = routeLength >= 1000
                ? "开始导航，全程约" + Math.round(routeLength / 1000) + "公里"
                : "开始导航，全程约" + Math.round(routeLength) + "米";
        post(new Event() {
            @Override
            void send(AMapNaviListener listener) {
                listener.onStartNavi(naviType);
                listener.onGetNavigationText(1, text);
            }
        });
        return true;
    }

    /** Does nothing: this engine does not drive the route, so there is no guidance to stop. */
    public void stopNavi() {
    }

    /** Ends this engine: no more events; the next getInstance makes a new one. */
    public void destroy() {
        stopNavi();
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private static LatLng toLatLng(NaviLatLng point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** Sends an event to every listener present when it runs. */
    private void post(final Event event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    event.send(listener);
                }
            }
        });
    }

    private abstract static class Event {
        abstract void send(AMapNaviListener listener);
    }
}
